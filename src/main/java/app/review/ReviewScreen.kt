/*
 * Draws the share-results screen: a pager of result cards inside the share sheet content, a
 * Continue link, and a review prompt laid over them while the state asks for one. Screen-level
 * state is remembered here and handed down to the sheet content and handlers: the pager, the
 * recorded picture, both snackbars, sheet visibility and prompt visibility. A pending invitation
 * with an image URI triggers a share coroutine and then the callback that clears it. The prompt
 * sends each picked option to a store review, a plain rating or a text feedback form.
 */
package app.review

import analytics.LocalAnalyticsHelper
import analytics3.AnalyticsHelper
import android.content.Context
import android.graphics.Picture
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import analytics3.AnalyticsEvent
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import dialogs.DialogLauncher
import icons.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import app.ui.insets.topBarPadding
import dimens.scaledDp
import dimens.scaledSp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.fenlerex.ui.AppThemeTokens
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope

/**
 * The share-results screen, with the parameters ComposeScreenLambda (kind 0, as
 * `ResultComponents.ShareScreen`) and ReviewScreenLambda pass it, less the three whose types no file
 * holds (`callbacks`, `shareService`, `paywallHelper`): the share sheet (ShareSheetContent) over
 * [uiState]'s result cards. A card shared is saved, [onShareImage] gets its invitation, then the
 * pending share goes out (ShareToAppCoroutine) and [onInvitationShared] clears it; "Continue" runs
 * [onContinueClick]. While [uiState] asks for a review and none was sent, the review prompt shows over
 * it (ReviewPrompt). The aged-face output is not drawn (its composable is in no file).
 */
@Composable
fun ReviewScreen(
    uiState: ReviewScreenState,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onShareImage: (ShareCard, ShareTarget, Uri) -> Unit,
    onInvitationShared: () -> Unit,
    onSubmitReviewClick: (Int, String) -> Unit,
    onShareTalmeRenOutput: (ShareTarget) -> Unit,
    onTalmeRenVideoShared: () -> Unit,
    onLaunched: () -> Unit,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    context: Context = LocalContext.current,
    analytics: AnalyticsHelper = LocalAnalyticsHelper.current,
    sourceName: String = "share_survey_results",
) {
    // Runs once per entry into composition because the Unit key never changes; recomposition does
    // not repeat the callback.
    LaunchedEffect(Unit) { onLaunched() }
    val pages = uiState.waysToDie
    // One page per card in the list.
    val pagerState = rememberPagerState { pages.size }
    // Derived state, so readers recompose only when the current page index changes, not on every
    // scroll offset change.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }
    // The hint hides once the user has left the first page: page 0 shows it, and page 1 or later
    // hides it.
    val isHintHidden = remember { derivedStateOf { pagerState.currentPage > 0 } }
    // One Picture is kept across recompositions; the shown page records into it, and save and
    // share render from it.
    val picture = remember { Picture() }
    // Holds share and save outcomes; the review handlers write to the separate infoSnackbar below.
    val snackbar = remember { mutableStateOf<SnackbarState?>(null) }
    val infoSnackbar = remember { mutableStateOf<SnackbarState?>(null) }
    val showSheet = remember { mutableStateOf(false) }
    val settings = remember { AppSettings() }
    // A local switch the prompt handlers turn off, so the prompt can close before the state
    // records a sent review.
    val displayReviewPrompt = remember { mutableStateOf(true) }
    // Keyed on the URI, so each new pending invitation restarts the effect; when the URI goes back
    // to null the effect runs again but does nothing.
    LaunchedEffect(uiState.invitationWithImageUri) {
        if (uiState.invitationWithImageUri != null) {
            // These are fresh holders for each share; the coroutine writes into them whether it
            // shared and any error.
            val shared = mutableStateOf(false)
            val error = mutableStateOf(SnackbarState())
            ShareToAppCoroutine(uiState, {}, context, analytics, sourceName, currentPage.value, shared, error)
            // Only an error flagged for display replaces the current snackbar; otherwise the
            // existing one is kept.
            if (error.value.display) snackbar.value = error.value
            // Called whether or not the share failed, so the pending invitation is cleared either
            // way and the effect does not retry.
            onInvitationShared()
        }
    }
    // Rebuilt on every recomposition from the latest state, picture and page holder.
    val layout = ShareLayout(uiState, picture, currentPage, analytics)
    Box(modifier.fillMaxSize().background(AppThemeTokens.colors().background)) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // ShareSheetContent returns a composable lambda; the trailing () invokes it, and this
            // ConstraintLayout scope is passed in as its first argument.
            ShareSheetContent(
                this, analytics, pagerState, pages, onBackClick, pages.size, currentPage, PictureMode.Picture, layout, uiState.waysToDieItems,
                scope, isHintHidden, {}, context, sourceName, picture, onShareImage, snackbar, infoSnackbar, settings, sourceName,
                currentPage.value, showSheet,
            )()
        }
        // Drawn after the ConstraintLayout inside the Box, so it sits above the cards at the top
        // end, padded below the top bar.
        Text(
            "Continue", Modifier.align(Alignment.TopEnd).topBarPadding().clickable(onClick = onContinueClick).padding(scaledDp(12)),
            AppThemeTokens.colors().accent, scaledSp(14),
        )
        // All four conditions must hold: the state wants a prompt, no review has been sent, the
        // user has not closed it locally, and there is at least one option. An empty option list
        // shows nothing.
        if (uiState.showReviewPrompt && uiState.reviewSent == null && displayReviewPrompt.value && uiState.reviewOptions.isNotEmpty()) {
            // The handlers follow ReviewPrompt's parameter order: store review, then rating, then
            // text feedback. The Activity cast yields null when the context is not an Activity.
            ReviewPrompt(
                uiState.reviewOptions, analytics, Modifier.align(Alignment.Center),
                ReviewPromptHandler(context as? Activity, displayReviewPrompt, DialogLauncher(), onSubmitReviewClick, infoSnackbar),
                UiActionHandler(1, onSubmitReviewClick, displayReviewPrompt),
                ReviewSubmitHandler(onSubmitReviewClick, displayReviewPrompt, infoSnackbar),
            )
        }
    }
}

/**
 * The review prompt: [options]' labels. A smiling face goes to the store's review ([onStoreReview]), a
 * frowning one asks for a text, sent with it ([onFeedback]); any other is the rating alone ([onRating]).
 */
@Composable
private fun ReviewPrompt(
    options: List<ReviewOption>, analytics: AnalyticsHelper, modifier: Modifier,
    onStoreReview: (Int) -> Unit, onRating: (Any?) -> Any, onFeedback: (Int, String) -> Unit,
) {
    // Holds the option that asked for text; null shows the option list, and non-null switches the
    // prompt to the text form.
    val askedText = remember { mutableStateOf<ReviewOption?>(null) }
    // Typed feedback survives recomposition until the prompt leaves composition.
    val text = remember { mutableStateOf("") }
    val colors = AppThemeTokens.colors()
    val shape = RoundedCornerShape(scaledDp(16))
    // The outer 24 is margin outside the rounded bordered card; the inner 16 is space inside the
    // border.
    Column(
        modifier.padding(scaledDp(24)).background(colors.surface, shape).border(scaledDp(1), colors.accent, shape).padding(scaledDp(16)),
        Arrangement.spacedBy(scaledDp(12)),
    ) {
        // Read once, so the Submit click below uses the non-null option captured in this
        // composition.
        val rated = askedText.value
        if (rated == null) options.forEach { option ->
            val pick = {
                analytics.track(AnalyticsEvent(option.name, option.id))
                when (option.icon) {
                    // Each pick is logged first and then routed by its icon; only the frowning
                    // face waits for text, so it sends nothing yet.
                    Icon.FaceSmile -> onStoreReview(option.id)
                    Icon.FaceFrown -> askedText.value = option
                    else -> onRating(option.id)
                }
                Unit
            }
            Text(option.name, Modifier.fillMaxWidth().clickable(onClick = pick).padding(scaledDp(8)), colors.content, scaledSp(16))
        } else {
            // A controlled field: each edit writes back to text, which recomposes the field with
            // the new value.
            OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth())
            // Sends the frown option's id with whatever was typed, which may be an empty string.
            Text("Submit", Modifier.clickable { onFeedback(rated.id, text.value) }.padding(scaledDp(8)), colors.accent, scaledSp(16))
        }
    }
}
