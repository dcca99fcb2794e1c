/*
 * Captures every argument of a surveyContent call in its constructor and replays that call
 * whenever it is invoked as a function of a composer and an int. Each invocation forwards the
 * stored state, callbacks, theme, scope, context and navigator unchanged, together with the
 * supplied composer.
 */
package survey2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.documents.spreadBits
import kotlinx.coroutines.CoroutineScope

class SurveyScreenContent(
    private val state: SurveyScreenUiState,
    private val onLaunched: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onInitialBackClick: () -> Unit,
    private val onResponseClick: (Int) -> Unit,
    private val onResponseSaved: () -> Unit,
    private val onSurveyResultsSaved: () -> Unit,
    private val onSkipSurvey: () -> Unit,
    private val onPromptPushNotifications: () -> Unit,
    private val theme: Modifier,
    private val scope: CoroutineScope,
    private val callbacks: ScreenCallbacks,
    private val context: Context,
    private val navigator: Navigator?,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        // Only the flags are reworked: changed has its lowest bit forced on by or 1 before
        // spreadBits, changed1 goes through spreadBits as is, and default is passed straight
        // through as changed2.
        surveyContent(
            state = state,
            onLaunched = onLaunched,
            onBackClick = onBackClick,
            onInitialBackClick = onInitialBackClick,
            onResponseClick = onResponseClick,
            onResponseSaved = onResponseSaved,
            onSurveyResultsSaved = onSurveyResultsSaved,
            onSkipSurvey = onSkipSurvey,
            onPromptPushNotifications = onPromptPushNotifications,
            theme = theme,
            scope = scope,
            callbacks = callbacks,
            context = context,
            navigator = navigator,
            composer = composer,
            changed = spreadBits(changed or 1),
            changed1 = spreadBits(changed1),
            changed2 = default,
        )
    }
}
