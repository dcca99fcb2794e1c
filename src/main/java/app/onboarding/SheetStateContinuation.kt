package app.onboarding

import W.X0_2

/**
 * Suspends on the sheet state's b() call. Callers launch it from a scope and treat its completion
 * as the end of the sheet action.
 */
@Suppress("FunctionName")
suspend fun SheetStateContinuation(sheetState: X0_2) {
    sheetState.b()
}
