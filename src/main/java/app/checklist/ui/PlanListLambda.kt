/*
 * Works as a function from an index to null for a fixed set of kinds: 0 to 3, 5, 9 to 11 and 14 to
 * 18. For those kinds, invoke reads items at the given index, drops the element and returns null,
 * so the call returns only when the lookup succeeds. Any other kind falls through the when and
 * throws IllegalArgumentException naming the kind.
 */
package app.checklist.ui

// Either a lazy-list content type lookup (always null) or a placement block for a list of placeables.
class PlanListLambda(
    private val items: List<Any?>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The branches are all the same; kind only chooses between the lookup and the throw.
        when (kind) {
            0 -> {
                // A non-Int value throws ClassCastException, a null items list throws
                // NullPointerException, and an index out of range throws
                // IndexOutOfBoundsException.
                items!![value as Int]
                return null
            }
            1 -> {
                items!![value as Int]
                return null
            }
            2 -> {
                items!![value as Int]
                return null
            }
            3 -> {
                items!![value as Int]
                return null
            }
            5 -> {
                items!![value as Int]
                return null
            }
            9 -> {
                items!![value as Int]
                return null
            }
            10 -> {
                items!![value as Int]
                return null
            }
            11 -> {
                items!![value as Int]
                return null
            }
            14 -> {
                items!![value as Int]
                return null
            }
            15 -> {
                items!![value as Int]
                return null
            }
            16 -> {
                items!![value as Int]
                return null
            }
            17 -> {
                items!![value as Int]
                return null
            }
            18 -> {
                items!![value as Int]
                return null
            }
        }
        // The placement kinds (4, 6-8, 12, 13, above 18) are in PlanListLambdaLibraryRoles.kt (out).
        throw IllegalArgumentException("PlanListLambda kind $kind")
    }
}
