/*
 * Draws a bottom sheet's body: a full-width "Remove Item" icon button, padded 16 scaled units
 * above and 16 scaled units plus the navigation bar inset below. A click runs a RemoveItemAction
 * built from the index, scope, repository, state and onRemove.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.checklist.ui

import W.X0_2
import Z.X_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dimens.Dimens
import app.icons.Icon
import app.country.NavigationBarInsets
import app.fenlerex.ui.AppThemeTokens

class PlanBottomSheetContent(
    private val index: Int,
    private val scope: Ae.G_2,
    private val repository: X0_2,
    private val state: X_2<Int?>,
    private val onRemove: (Int) -> Unit,
) {
    @Composable
    fun E.w_2.Content() {
        val top = Dimens.scaled(16)
        val navigationBar = NavigationBarInsets.bottom()
        // The inset keeps the button clear of the system bar. If scaled(16) gave 16 and the inset
        // were 24, the bottom padding would be 40.
        Box(modifier = Modifier.padding(top = top, bottom = Dimens.scaled(16) + navigationBar)) {
            val tint = AppThemeTokens.colors().iconColor
            // state is not a key, so a new state object alone keeps the earlier action.
            val onClick = remember(scope, repository, onRemove, index) {
                RemoveItemAction(index, scope, repository, state, onRemove)
            }
            AppThemeTokens.IconLabelButton("Remove Item", Icon.Xmark, tint, onClick, Modifier.fillMaxWidth())
        }
    }
}
