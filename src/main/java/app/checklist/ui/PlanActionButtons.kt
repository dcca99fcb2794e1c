/*
 * Draws one CardActionButton for a title with both click handlers: kind 0 shows "Add to Plan" with
 * a plus icon, and any other kind shows "More" with an ellipsis.
 */
package app.checklist.ui

import androidx.compose.runtime.Composable
import app.buttons.CardActionButton
import app.icons.Icon

class PlanActionButtons(
    private val title: String,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    fun E.f0_2.Content() {
        when (kind) {
            0 -> CardActionButton(title, "Add to Plan", Icon.Plus, onClick, onSecondaryClick)
            else -> CardActionButton(title, "More", Icon.Ellipsis, onClick, onSecondaryClick)
        }
    }
}
