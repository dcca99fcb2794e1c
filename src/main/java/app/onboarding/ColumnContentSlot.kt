/*
 * Adapts a scope-receiving content lambda into a no-argument composable, with the container fixed
 * by caseIndex at construction.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.scaledDp

// Case 0 places the content in a padded, vertically centred row; any other case in a plain box.
internal class ColumnContentSlot(
    private val content: @Composable Any.() -> Unit,
    private val caseIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> run {
                Row(
                    modifier = Modifier.padding(horizontal = scaledDp(32), vertical = scaledDp(16)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The RowScope arrives as the Any receiver, so content must cast it back to
                    // use row-only modifiers such as weight.
                    content(this)
                }
            }
            else -> run {
                Box {
                    // Here the receiver is a BoxScope, so the same content sees a different scope
                    // type in each case.
                    content(this)
                }
            }
        }
    }
}
