package app.guide.ui

/**
 * Both caseIndex values draw the same way, so caseIndex does not change the output.
 */
class GradientDrawLambda(
    val gradient: s0.l,
    val caseIndex: Int,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both variants fill the whole canvas with the gradient
        u0.d_2.C0(p1 as u0.d_2, this.gradient, 0L, 0L, 0.0f, null, 126)
        return Unit
    }
}
