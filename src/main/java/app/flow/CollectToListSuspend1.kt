package app.flow

import De.f0_2
import Z.X_2

class CollectToListSuspend1(
    private val f: f0_2<Any?>,
    private val s: X_2<Any?>,
) {
	suspend fun collectToList() {
		val l = ArrayList<Any?>()
		f.collect { v ->
			l.add(v)
			// Publishes a copy of everything collected so far; the buffer itself stays private.
			s.value = l.toList()
		}
	}
}
