/*
 * Places a list of entries through static calls on F0.T_2, and kind picks the call: h for 4, g for
 * 6, 12 and 13, d for 8 and every other kind, and f for 7, whose entries are pairs that carry a
 * packed offset. Every other kind passes offset 0, 0 and goes through the list in order. The
 * argument must be the F0.T_2 scope and each entry an F0.U_2, or the cast throws. Every path
 * returns Unit.
 */
package app.checklist.ui

/*
 * PlanListLambda's placement kinds (4, 6, 7, 8, 12, 13 and the else), moved unchanged out of
 * PlanListLambda.kt (left out of the build): placement blocks over R8's Compose PlacementScope
 * statics (F0.T_2.h/g/f/d, the $default forms of place/placeRelative, which no join can pin); no
 * file of the tree constructs these kinds.
 */

// Either a lazy-list content type lookup (always null) or a placement block for a list of placeables.
class PlanListLambda(
    private val items: List<Any?>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                // Placement kinds cast the argument to the placement scope and place each entry at
                // offset 0, 0 in list order.
                val scope = value as F0.T_2
                // A null list throws NullPointerException here, before anything is placed.
                val list = items!!
                for (i in 0 until list.size) {
                    // An entry of the wrong type throws ClassCastException partway through, after
                    // the earlier entries have already been placed.
                    F0.T_2.h(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            6 -> {
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
                    // Kinds 6, 12 and 13 make the same g call with the same offsets; only the way
                    // kind 13 writes its loop differs.
                    F0.T_2.g(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            7 -> {
                val scope = value as F0.T_2
                // Kind 7 alone accepts a null list and places nothing instead of throwing.
                val list = items
                if (list != null) {
                    for (i in 0 until list.size) {
                        // Each entry pairs a placeable with its packed offset.
                        val pair = list[i] as Pair<*, *>
                        // The offset comes packed in the a field of the pair's second value rather
                        // than as separate x and y.
                        F0.T_2.f(scope, pair.first as F0.U_2, (pair.second as b1.i_2).a)
                    }
                }
                return Unit
            }
            8 -> {
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
                    // Kind 8 and the else branch make the same d call, so an unknown kind behaves
                    // exactly like 8.
                    F0.T_2.d(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            12 -> {
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
                    F0.T_2.g(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            13 -> {
                val scope = value as F0.T_2
                val list = items!!
                // 0..lastIndex covers the same indices as 0 until size, so an empty list places
                // nothing here too.
                for (i in 0..list.lastIndex) {
                    F0.T_2.g(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            else -> {
                // Any kind not listed, including values above 18, falls back to the same placement
                // as kind 8.
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
                    F0.T_2.d(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
        }
    }
}
