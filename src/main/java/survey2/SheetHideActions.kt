@file:OptIn(ExperimentalMaterial3Api::class)

package survey2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// The sheet actions BottomSheetActionLambda's kinds 1 to 4 run, written from its call: each hides the
// sheet, after which its completion clears the sheet's flag (StateSetter kinds 6, 7, 8, 11).

/** Kind 1's sheet action: hides the sheet. */
suspend fun awaitStateLambda(sheetState: SheetState) = sheetState.hide()
/** Kind 2's sheet action: hides the sheet. */
suspend fun collectStateLambda(sheetState: SheetState) = sheetState.hide()
/** Kind 3's sheet action: hides the sheet. */
suspend fun planLoadingContinuation(sheetState: SheetState) = sheetState.hide()
/** Kind 4's sheet action: hides the sheet. */
suspend fun screenEffectCoroutine(sheetState: SheetState) = sheetState.hide()
