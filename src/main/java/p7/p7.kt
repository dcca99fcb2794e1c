// R8's short package of the log-in options screen (p7.e_2 is app.login.LogInOptionsScreenUiState):
// its two effects, written from LogInOptionsScreenContent's calls.
package p7

import app.login.LogInOptionsScreenUiState
import kotlinx.coroutines.CoroutineScope
import screens.ScreenCallbacks

/** The start effect: the screen's start action, then the host is told the screen is shown. */
@Suppress("UNUSED_PARAMETER")
fun c_2(onStart: Function0<Any?>?, handler: ScreenCallbacks?, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { onStart?.invoke(); handler?.onScreenShown() }

/** The state effect: once the state carries a successful log-in, [onSuccess] goes on. */
@Suppress("UNUSED_PARAMETER")
fun d_2(uiState: LogInOptionsScreenUiState, onSuccess: Function0<Any?>?, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { if (uiState.successfulLogIn != null) onSuccess?.invoke() }
