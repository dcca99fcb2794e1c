/*
 * Shows one evaluation section at a time from the view model's sectionState, with a header, the
 * section's list and a bottom action bar. It starts the view model once per instance and routes
 * each action through EvaluationActionFunction by kind number. A local unlocked flag, handed to
 * UpdateCoroutine whenever contentUnlocked changes, controls a confirmation line and lasts only as
 * long as this composition. The main button continues for premium users and unlocks for everyone
 * else.
 */
package evaluation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.onboarding.ContentSlotLambda
import kotlinx.coroutines.CoroutineScope
import theme.appColors
import ui.observers.ReminderViewModel

/**
 * The evaluation section (no file holds its screen; its list is ContentSlotLambda's last kind, its rows
 * DispatchingLambda's last kind, over LazyItemsContentLambda 2): one section of the evaluation at a time with its items by risk; a
 * user without access reads their labels only. Its actions are EvaluationActionFunction's kinds 0 to 3 on [viewModel]:
 * the unlock's one-shot cleared, the previous section, the next one (on the last, [onContinueClick]), and the unlock paywall.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EvaluationSectionScreen(viewModel: ReminderViewModel, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) {
    // Keyed on the view model, so start runs once per instance rather than on every recomposition.
    LaunchedEffect(viewModel) { viewModel.start() }
    val uiState by viewModel.sectionState.collectAsState()
    // Has no key, so it survives recomposition but is lost when the screen leaves the composition
    // or the activity is recreated.
    val unlocked = remember { mutableStateOf(false) }
    // Once the paywall unlocked the content: the one-shot is cleared and the screen says so.
    LaunchedEffect(uiState.contentUnlocked, block = UpdateCoroutine(uiState, EvaluationActionFunction(0, viewModel), unlocked, null) as suspend CoroutineScope.() -> Unit)
    // Only a result of exactly false goes on to onContinueClick; true, null or any other value
    // keeps the user on this screen.
    val onContinue = { if (EvaluationActionFunction(2, viewModel)() == false) onContinueClick() }
    // Typed as () -> Unit so that invoke's result is dropped for the previous and unlock actions.
    val onPrevious: () -> Unit = EvaluationActionFunction(1, viewModel)::invoke
    val onUnlock: () -> Unit = EvaluationActionFunction(3, viewModel)::invoke
    Box(Modifier.fillMaxSize().background(appColors().background)) {
        Column(Modifier.fillMaxSize()) {
            Column(Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Back steps to the previous section while one exists, and leaves the screen only
                // when there is none.
                TextButton(if (uiState.hasPrevious) onPrevious else onBackClick) { Text("Back") }
                // No icon is drawn when iconRes is null.
                uiState.iconRes?.let { Image(painterResource(it), null, Modifier.size(48.dp)) }
                Text(uiState.evaluationTitle, style = MaterialTheme.typography.headlineSmall, color = appColors().bodyText)
                Text(uiState.currentSectionName, style = MaterialTheme.typography.titleMedium, color = appColors().bodyText)
                // Shown only after the flag has been set during this composition.
                if (unlocked.value) Text("Your evaluation is unlocked", color = appColors().bodyText)
            }
            // The section's list (ContentSlotLambda's last kind): the items' cards (DispatchingLambda 25 over
            // LazyItemsContentLambda 2: none for an item without a risk label), then the bottom spacer; blurred and
            // still for a user without access.
            ContentSlotLambda(4, LocalContext.current, uiState)()
        }
        // Drawn after the column in the same Box, so it sits on top of the list at the bottom with
        // an opaque background.
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(appColors().background).padding(24.dp, 12.dp)) {
            // Users without premium get the unlock action, but the label comes from the state
            // either way.
            Button(if (uiState.isPremium) onContinue else onUnlock, Modifier.fillMaxWidth()) { Text(uiState.buttonLabel) }
            // Appears only when a secondary label is present, and it always continues, even for
            // users without premium.
            uiState.secondaryLabel?.let { TextButton(onContinue, Modifier.fillMaxWidth()) { Text(it) } }
            TextButton(onEvaluationClick, Modifier.fillMaxWidth()) { Text("See my evaluation") }
        }
    }
}
