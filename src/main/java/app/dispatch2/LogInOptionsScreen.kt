package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.LogInOptionsScreenUiState
import screens.ScreenCallbacks

/**
 * The log-in options' content under the name its restart block (app.login.LoginScreenContent) calls it by:
 * R8's LogInOptionsScreenContent (ComposeComponentsKt.kt).
 */
fun LogInOptionsScreen(
    uiState: LogInOptionsScreenUiState,
    onBackClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onSuccess: () -> Unit,
    onStart: () -> Unit,
    modifier: Modifier,
    handler: ScreenCallbacks,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = LogInOptionsScreenContent(uiState, onBackClick, onGoogleClick, onPhoneClick, onSuccess, onStart, modifier, handler, composer, changed, defaults)
