/*
 * Wraps a sheet state so a caller can suspend until the bottom sheet finishes hiding.
 */
package app.review

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class AwaitSheetAction(private val sheetState: SheetState) {
    suspend operator fun invoke() = sheetState.hide()
}
