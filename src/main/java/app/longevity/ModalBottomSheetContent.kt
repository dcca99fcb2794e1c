/*
 * Composable that builds a close action from the scope, sheet state and visibility holder. It
 * combines that action with the start-from-beginning callback and passes both to
 * ComposeSheet.Content, with bottom padding that includes the navigation bar inset.
 */
package app.longevity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import W.X0_2
import Z.X_2
import common.Dimens
import app.country.NavigationBarInsets
import app.longevity.ui.ComposeSheet
import sheet.CloseSheetAction

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ColumnContent(
    variant: Int,
    onStartFromBeginningClick: () -> Unit,
    scope: CoroutineScope,
    sheetVisibility: X_2<Boolean>,
    sheetState: X0_2,
) {
    // With no remember keys, the first scope, state and variant are kept across recompositions;
    // the close action gets variant + 1, not variant.
    val rememberClose: () -> Unit = remember { CloseSheetAction(scope, sheetState, sheetVisibility, variant + 1) }
    // Keyed only on the click callback, so a new callback rebuilds the combined action around the
    // same remembered close action.
    val action = remember(onStartFromBeginningClick) {
        CloseAndStartFromBeginningAction(rememberClose, onStartFromBeginningClick, variant)
    }
    ComposeSheet.Content(
        action,
        rememberClose,
        Modifier
            .padding(horizontal = Dimens.scaled(24))
            .padding(top = Dimens.scaled(24), bottom = Dimens.scaled(8) + NavigationBarInsets.bottom()),
    )
}
