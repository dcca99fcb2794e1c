package app.flow

import De.f0_2
import Z.X_2

class CollectToListSuspend2(
    private val f: f0_2<Any?>,
    private val s: X_2<Any?>,
) {
	suspend fun collectToList() {
		val l = ArrayList<Any?>()
		f.collect { v ->
			l.add(v)
			// A new list per value, so observers never see the buffer mutate, even if one of them
			// keeps it.
			s.value = l.toList()
		}
	}
}
