package app.checklist.ui

// Either a lazy-list content type lookup (always null) or a placement block for a list of placeables.
class PlanListLambda(
    private val items: List<Any?>?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Content type lookups only check that the index is in range, which throws if it
                // is not, and then report null.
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
            4 -> {
                // Placement kinds cast the argument to the placement scope and place each entry at
                // offset 0, 0 in list order.
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
                    F0.T_2.h(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
            }
            5 -> {
                items!![value as Int]
                return null
            }
            6 -> {
                val scope = value as F0.T_2
                val list = items!!
                for (i in 0 until list.size) {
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
                    F0.T_2.d(scope, list[i] as F0.U_2, 0, 0)
                }
                return Unit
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
