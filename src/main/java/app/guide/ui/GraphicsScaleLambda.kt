/*
 * Scales a layer value by factor: it reads b(), multiplies it, and writes the product through o
 * for caseIndex 0 or 1 (the two behave the same) or through n for any other index.
 */
package app.guide.ui

class GraphicsScaleLambda(
    val caseIndex: Int,
    val factor: Float,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val layerScope = p1 as s0.C_2
        when (caseIndex) {
            0 -> layerScope.o(layerScope.b() * factor)
            1 -> layerScope.o(layerScope.b() * factor)
            else -> layerScope.n(layerScope.b() * factor)
        }
        return Unit
    }
}
