/*
 * Holds up to maxSize instances as a stack: release pushes, acquire pops the most recent one or
 * returns null when empty, and releaseIfAbsent pushes only after an identity check.
 */
package app.pool

open class ObjectPool<T : Any>(maxSize: Int = 256) {
	private val p: Array<Any?>

	private var s = 0

	init {
		require(maxSize > 0) { "The max pool size must be > 0" }

		p = arrayOfNulls(maxSize)
	}

	@Suppress("UNCHECKED_CAST")
	open fun acquire(): T? {
		if (s > 0) {
			s--

			val instance = p[s] as T

			// Clearing the slot drops the pool's reference to the instance it hands out.
			p[s] = null

			return instance
		}

		return null
	}

	open fun release(instance: T?) {
		if (s < p.size) {
			p[s] = instance

			s++
		}
	}

	open fun releaseIfAbsent(instance: T): Boolean {
		if ((0 until s).any { p[it] === instance }) {
			error("Already in the pool!")
		}

		val size = s

		return if (size < p.size) {
			p[size] = instance

			s = size + 1

			true
		} else {
			false
		}
	}
}
