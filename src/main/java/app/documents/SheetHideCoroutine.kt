@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.documents

import W.X0_2
import W.b
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that suspends on the sheet state's [X0_2.b] call. */
internal fun sheetHideCoroutine(
  sheetState: X0_2,
): suspend CoroutineScope.() -> Unit = {
  sheetState.b()
}
