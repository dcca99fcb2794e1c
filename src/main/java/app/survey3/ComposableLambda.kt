/*
 * Supplies four shared composable bodies, each picked by arity; only arity 2 draws anything, and
 * the others can only skip.
 */
package app.survey3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableLambda(val arity: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (arity) {
            // No branch uses the first argument. When the check on p3 and the composer both allow
            // skipping, the group is skipped instead of being composed again.
            2 -> if ((p3 and 0x11) == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                // Passes three shared lambdas from ComposableSingletons and the default Modifier,
                // and takes the composer from p2.
                BasicToolbarPreviewHelper(
                    ComposableSingletons.tertiaryLambda,
                    Modifier,
                    ComposableSingletons.quaternaryLambda,
                    ComposableSingletons.quinaryLambda,
                    null,
                    null,
                    p2,
                    3510,
                    112
                )
            }

            // Empty content: only skips when nothing changed
            else -> if ((p3 and 0x11) == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val emptyRowContent = ComposableLambda(0)

        @JvmField
        val emptyToolbarActions = ComposableLambda(1)

        @JvmField
        val toolbarPreviewContent = ComposableLambda(2)

        @JvmField
        val emptyRowTrailing = ComposableLambda(3)
    }
}
