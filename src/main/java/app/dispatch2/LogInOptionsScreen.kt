package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.LogInOptionsScreenUiState
import com.fenlerex.feature.login.LogInOptionsContent
import screens.ScreenCallbacks
import Z.call

/**
 * The log-in options' content in its compiled shape, as its restart block (app.login.LoginScreenContent)
 * calls it; R8's LogInOptionsScreenContent of the out ComposeComponentsKt.kt. Draws LogInOptionsContent.
 */
@Suppress("UNUSED_PARAMETER")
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
) = composer.call { LogInOptionsContent(uiState, onBackClick, onGoogleClick, onPhoneClick, onSuccess, onStart, modifier, handler) }
