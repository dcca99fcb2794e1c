package app.flow

import De.f0_2
import Z.X_2

class CollectToListSuspend0(
    private val f: f0_2<Any?>,
    private val s: X_2<Any?>,
) {
	suspend fun collectToList() {
		val l = ArrayList<Any?>()
		f.collect { v ->
			l.add(v)
			// Each emission publishes a fresh snapshot copy, so observers never see the list
			// mutate later.
			s.value = l.toList()
		}
	}
}
