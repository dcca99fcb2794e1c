/*
 * Draws the document view's option sheet as a full-width column of text buttons, one per action in
 * the state's list. Each button is labelled with the action's name in the theme's error color. Its
 * click is a HideSheetAction built from the sheet's scope, the sheet state, the action and both
 * visibility flags. Whatever a tap does to the sheet and to the delete-dialog flag therefore
 * happens in that class, not here.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.documents.DocumentViewScreenUiState
import app.documents.HideSheetAction
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme

/** The document view's options sheet, written from its call: one row an action of the state; a tap hides the sheet, then runs the action (HideSheetAction). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentOptionsSheetContent(
    uiState: DocumentViewScreenUiState,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    showBottomSheet: MutableState<Boolean>,
    showDeleteDocumentDialog: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        // An empty action list leaves only the 24 dp bottom padding.
        uiState.bottomSheetActions.forEach { action ->
            TextButton(HideSheetAction(coroutineScope, sheetState, action, showBottomSheet, showDeleteDocumentDialog), Modifier.fillMaxWidth()) {
                Text(action.name, color = AppTheme.colors().error)
            }
        }
    }
}
