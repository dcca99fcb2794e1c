/*
 * Checks a size argument: zero or more is returned unchanged, while -1 throws
 * IllegalArgumentException.
 */
package preconditions

/** Guava's check of a collection's expected size. */
object CollectionUtils {
    fun checkExpectedSize(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
