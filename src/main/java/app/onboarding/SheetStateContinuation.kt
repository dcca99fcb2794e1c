package app.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as X0_2

/**
 * Suspends until the sheet state is hidden. Callers launch it from a scope and treat its completion
 * as the end of the sheet action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
suspend fun SheetStateContinuation(sheetState: X0_2) {
    sheetState.hide()
}
