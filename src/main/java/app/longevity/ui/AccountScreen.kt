/*
 * Draws the home screen from a HomeScreenUiState and the caller's callbacks, plus an overload in
 * restart-block shape that forwards to it. Side effects run in a fixed set: the screen-shown event
 * and onLaunched once on entry, onResume on each lifecycle resume, and the log-out and deleted
 * callbacks when those state fields become non-null. Two local flags drive the settings bottom
 * sheet and the delete confirmation. SheetActionHandler receives both flags, which is the only
 * path shown that opens the delete dialog.
 */
package app.longevity.ui

import Z.call
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.CardModel
import app.account2.HomeScreenUiState
import app.account2.SheetActionHandler
import app.document.ListHelpers
import app.analytics.ScreenCallbacks
import app.onboarding.OnboardingQuestion
import app.ui.feedback.ChatNavigation
import app.ui.sheet.AppBottomSheet
import kotlinx.coroutines.CoroutineScope
import theme.AppTheme

/**
 * Home (the account screen) over AccountViewModel's state, a plain screen written in this project
 * (the first commit's body is in no file): the scores, the plan's cards ([onCardClick]), chat
 * ([onAskQuestionClick]), the survey's responses ([onHealthProfileClick]), documents, sharing and
 * "Settings": the first commit's settings sheet, ChatNavigation.ActionList of the state's settingActions
 * and versionName, each action run by its SheetActionHandler (over [scope] and [uriHandler]: manage
 * subscription, log out, delete, which asks first in ListHelpers.confirmDialog). [onLaunched] runs on
 * entering, [onResume] on each resume of [lifecycleOwner]; once the state says the user logged out or
 * was deleted, [onUserReadyToLogOut] / [onUserSuccessfullyDeleted] run.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    uiState: HomeScreenUiState, onAskQuestionClick: () -> Unit, onCardClick: (CardModel) -> Unit, onDeleteAccountClick: () -> Unit,
    onDocumentsClick: () -> Unit, onHealthProfileClick: () -> Unit, onLaunched: () -> Unit, onLogOutClick: () -> Unit,
    onMySubscriptionClick: () -> Unit, onResume: () -> Unit, onShareSurveyResultsClick: () -> Unit, onUserReadyToLogOut: () -> Unit,
    onUserSuccessfullyDeleted: () -> Unit, modifier: Modifier, lifecycleOwner: LifecycleOwner, context: Context,
    analytics: ScreenCallbacks, scope: CoroutineScope, uriHandler: UriHandler,
) {
    // Keyed on Unit, so the screen-shown event and onLaunched fire once per entry into
    // composition, and the event is sent first.
    LaunchedEffect(Unit) { analytics.onScreenShown(); onLaunched() }
    // Keyed on lifecycleOwner: a new owner removes the old observer in onDispose before the new
    // one is added. Adding an observer to a lifecycle that is already resumed delivers ON_RESUME
    // right away, so onResume also runs on entry.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Keyed on the field itself, so the callback runs each time the field changes to a new
    // non-null value and not again while it stays the same. Null never triggers it.
    LaunchedEffect(uiState.userReadyToLogOut) { if (uiState.userReadyToLogOut != null) onUserReadyToLogOut() }
    // Deletion follows the same rule: each distinct non-null userSuccessfullyDeleted runs
    // onUserSuccessfullyDeleted once.
    LaunchedEffect(uiState.userSuccessfullyDeleted) { if (uiState.userSuccessfullyDeleted != null) onUserSuccessfullyDeleted() }
    // Screen-local flags, remembered so they survive recomposition; both start false whenever the
    // screen enters composition.
    val showSettings = remember { mutableStateOf(false) }
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    // Scrolling is added after the caller's modifier, so the caller's modifier applies first.
    OnboardingQuestion("Home", false, {}, modifier.verticalScroll(rememberScrollState())) {
        Text("Health score: ${uiState.healthScore}")
        Text("Life expectancy: ${uiState.lifeExpectancyYears} years, biological age ${uiState.biologicalAge}")
        // The plan heading appears only when there are cards. Each card is listed by its id and
        // passes its CardModel to onCardClick.
        if (uiState.cards.isNotEmpty()) Text("Your plan")
        uiState.cards.forEach { card -> TextButton({ onCardClick(card) }) { Text(card.id) } }
        Button(onAskQuestionClick) { Text("Chat") }
        TextButton(onHealthProfileClick) { Text("Survey responses") }
        // The documents and sharing entries follow the state's feature flags and are left out when
        // those flags are false.
        if (uiState.enableHealthDocuments) TextButton(onDocumentsClick) { Text("My documents") }
        if (uiState.enableShareSurveyResults) TextButton(onShareSurveyResultsClick) { Text("Share results") }
        TextButton({ showSettings.value = true }) { Text("Settings") }
    }
    // The sheet and its state exist only while showSettings is true, so each opening starts from a
    // fresh rememberModalBottomSheetState.
    if (showSettings.value) {
        val sheetState = rememberModalBottomSheetState()
        // Dismissing the sheet clears showSettings, which removes the sheet from composition.
        AppBottomSheet({ showSettings.value = false }, sheetState) {
            // The handler gets the scope, the sheet state, the state, the uriHandler, the two
            // callbacks and both flags. Apart from the dialog's dismiss, it is the only code here
            // holding showDeleteAccountDialog.
            ChatNavigation.ActionList(uiState.settingActions, uiState.versionName, SheetActionHandler(scope, sheetState, uiState,
                uriHandler, onMySubscriptionClick, onLogOutClick, showSettings, showDeleteAccountDialog))
        }
    }
    if (showDeleteAccountDialog.value) {
        // Both dismiss slots get this same lambda, which only clears the flag.
        // onDeleteAccountClick does not clear it, so the dialog stays up during the delete. Its
        // loading and button-enabled states come from loadingDeleteUser and notLoadingDeleteUser.
        val onDismiss = { showDeleteAccountDialog.value = false }
        ListHelpers.confirmDialog("Delete Account", "Are you sure you want to delete your account? This can not be undone.",
            "Cancel", "Yes, Delete", onDismiss, onDismiss, onDeleteAccountClick, positiveButtonColor = AppTheme.colors().error,
            isPositiveLoading = uiState.loadingDeleteUser, buttonsEnabled = uiState.notLoadingDeleteUser)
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
    // Ignores the change flags and forwards every argument, in order, to the composable overload.
    // A null composer fails at the !! with a NullPointerException.
    AccountScreen(uiState, onAskQuestionClick, onCardClick, onDeleteAccountClick, onDocumentsClick, onHealthProfileClick, onLaunched,
        onLogOutClick, onMySubscriptionClick, onResume, onShareSurveyResultsClick, onUserReadyToLogOut, onUserSuccessfullyDeleted,
        modifier, lifecycleOwner, context, analytics, scope, uriHandler)
}
