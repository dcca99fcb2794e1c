package app.longevity.ui

import Z.call
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.CardModel
import app.account2.HomeScreenUiState
import app.analytics.ScreenCallbacks
import app.onboarding.OnboardingQuestion
import kotlinx.coroutines.CoroutineScope

/**
 * Home (the account screen) over AccountViewModel's state, a plain screen written in this project
 * (the first commit's body is in no file): the scores, the plan's cards ([onCardClick]), chat
 * ([onAskQuestionClick]), the survey's responses ([onHealthProfileClick]), documents, sharing, log out
 * and delete. [onLaunched] runs on entering, [onResume] on each resume of [lifecycleOwner]; once the
 * state says the user logged out or was deleted, [onUserReadyToLogOut] / [onUserSuccessfullyDeleted]
 * run. [onMySubscriptionClick], [context], [scope] and [uriHandler] serve the first commit's settings
 * sheet, which this screen doesn't draw.
 */
@Composable
fun AccountScreen(
    uiState: HomeScreenUiState, onAskQuestionClick: () -> Unit, onCardClick: (CardModel) -> Unit, onDeleteAccountClick: () -> Unit,
    onDocumentsClick: () -> Unit, onHealthProfileClick: () -> Unit, onLaunched: () -> Unit, onLogOutClick: () -> Unit,
    onMySubscriptionClick: () -> Unit, onResume: () -> Unit, onShareSurveyResultsClick: () -> Unit, onUserReadyToLogOut: () -> Unit,
    onUserSuccessfullyDeleted: () -> Unit, modifier: Modifier, lifecycleOwner: LifecycleOwner, context: Context,
    analytics: ScreenCallbacks, scope: CoroutineScope, uriHandler: UriHandler,
) {
    LaunchedEffect(Unit) { analytics.onScreenShown(); onLaunched() }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(uiState.userReadyToLogOut) { if (uiState.userReadyToLogOut != null) onUserReadyToLogOut() }
    LaunchedEffect(uiState.userSuccessfullyDeleted) { if (uiState.userSuccessfullyDeleted != null) onUserSuccessfullyDeleted() }
    OnboardingQuestion("Home", false, {}, modifier.verticalScroll(rememberScrollState())) {
        Text("Health score: ${uiState.healthScore}")
        Text("Life expectancy: ${uiState.lifeExpectancyYears} years, biological age ${uiState.biologicalAge}")
        if (uiState.cards.isNotEmpty()) Text("Your plan")
        uiState.cards.forEach { card -> TextButton({ onCardClick(card) }) { Text(card.id) } }
        Button(onAskQuestionClick) { Text("Chat") }
        TextButton(onHealthProfileClick) { Text("Survey responses") }
        if (uiState.enableHealthDocuments) TextButton(onDocumentsClick) { Text("My documents") }
        if (uiState.enableShareSurveyResults) TextButton(onShareSurveyResultsClick) { Text("Share results") }
        TextButton(onLogOutClick) { Text("Log Out") }
        TextButton(onDeleteAccountClick, enabled = uiState.notLoadingDeleteUser) { Text("Delete Account") }
        Text("Version ${uiState.versionName}")
    }
}

/** AccountScreen in the compiled shape its restart block (app.account2.ScreenContentLambda) calls. */
@JvmName("AccountScreenRestarted")
fun AccountScreen(
    uiState: HomeScreenUiState, onAskQuestionClick: () -> Unit, onCardClick: (CardModel) -> Unit, onDeleteAccountClick: () -> Unit,
    onDocumentsClick: () -> Unit, onHealthProfileClick: () -> Unit, onLaunched: () -> Unit, onLogOutClick: () -> Unit,
    onMySubscriptionClick: () -> Unit, onResume: () -> Unit, onShareSurveyResultsClick: () -> Unit, onUserReadyToLogOut: () -> Unit,
    onUserSuccessfullyDeleted: () -> Unit, modifier: Modifier, lifecycleOwner: LifecycleOwner, context: Context,
    analytics: ScreenCallbacks, scope: CoroutineScope, uriHandler: UriHandler, composer: Composer?, changed: Int, changed1: Int, default: Int,
) = composer!!.call {
    AccountScreen(uiState, onAskQuestionClick, onCardClick, onDeleteAccountClick, onDocumentsClick, onHealthProfileClick, onLaunched,
        onLogOutClick, onMySubscriptionClick, onResume, onShareSurveyResultsClick, onUserReadyToLogOut, onUserSuccessfullyDeleted,
        modifier, lifecycleOwner, context, analytics, scope, uriHandler)
}
