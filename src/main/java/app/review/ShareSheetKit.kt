/*
 * Builds the share sheet's pieces: result pages that render a text card and record the visible one
 * into a shared Picture, page dots, a swipe hint, a snackbar, a share button and a target picker.
 * Saving and sharing run in coroutines launched on a caller's scope. shareTo reports the target
 * and launches save-then-share; saveToDevice saves, reports through the snackbar holder and closes
 * the sheet. ShareLayout carries the state, the Picture and the shown page that these functions
 * read, so the card that is saved is the one on screen.
 */
package app.review

import analytics3.AnalyticsHelper
import android.content.Context
import android.graphics.Picture
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import Z.asLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.fenlerex.ui.AppThemeTokens
import app.settings.AppSettings
import app.ui.effect.PictureDrawer
import dimens.scaledDp
import dimens.scaledSp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The share sheet's pieces that ShareSheetContent names, written from its calls.

/** The swipe hint's fade in and out. */
const val FADE_DURATION_MS = 300

/**
 * What the pages lay out: the [results], the [picture] the shown page records into (what save and
 * share render), the [shownPage], and where a save is logged.
 */
class ShareLayout(val results: ShareSurveyResultsScreenState, val picture: Picture, val shownPage: State<Int>, val analytics: AnalyticsHelper)

/** Page [page] of [pages]: the results card of its ImageKind; the shown one is recorded into the layout's picture. */
@Composable
fun SharePageContent(pages: ImmutableList<*>, layout: ShareLayout, items: List<*>, page: Int) {
    val results = layout.results
    val colors = AppThemeTokens.colors()
    /**
     * The page's kind picks its lines, and the first line is the title drawn larger. Any other
     * element, including TalmeRen and EmptyImage, gets the full-life title alone.
     */
    val lines = when (pages[page]) {
        ImageKind.DeathDate -> listOf(results.deathMessage, results.ageOfDeathText, results.dateToDie)
        // Each stat destructures into value, label and max, and line breaks in the label become
        // spaces; for example, 12, "years\nleft", 80 gives "12 years left (of 80)".
        ImageKind.LifeLeft -> listOf(results.lifeLeftTitle) + results.stats.map { (value, label, max) -> "$value ${label.replace('\n', ' ')} (of $max)" }
        // Items become lines by toString, one per item after the title.
        ImageKind.WaysToDie -> listOf(results.waysToDieTitle) + items.map { it.toString() }
        ImageKind.BetterHabits -> listOf(results.betterHabitsMessage, results.ageOfDeathMaxText, results.yearsLongerMessage)
        else -> listOf(results.fullLifeTitle)
    }
    /**
     * The shown page draws through PictureDrawer with the layout's Picture at this box's pixel
     * size; other pages draw their content directly. The background and text come later in the
     * modifier chain, so they are part of the content this hook handles.
     */
    Column(
        Modifier.fillMaxSize().padding(horizontal = scaledDp(48), vertical = scaledDp(96))
            .drawWithContent { if (page == layout.shownPage.value) PictureDrawer(layout.picture, size.width.toInt(), size.height.toInt())(this) else drawContent() }
            .background(colors.surface, RoundedCornerShape(scaledDp(24))).padding(scaledDp(20)),
        Arrangement.spacedBy(scaledDp(8), Alignment.CenterVertically), Alignment.CenterHorizontally,
    ) {
        // Index 0 gets 20sp and the rest 16sp; for example, a death-date card has one 20sp title
        // and two 16sp lines.
        lines.forEachIndexed { i, line -> Text(line, color = colors.content, fontSize = scaledSp(if (i == 0) 20 else 16), textAlign = TextAlign.Center) }
    }
}

/** The page dots' dot (LazyItemDivider). */
@Composable
fun LazyItemScope.PageDot(color: Color) = LazyItemDivider(color)(this)

/** "Swipe" under the dots; a click turns the page. */
@Composable
fun SwipeHint(onClick: () -> Unit) =
    Text("Swipe for more", Modifier.clickable(onClick = onClick), AppThemeTokens.colors().secondaryText, scaledSp(12))

/** The share screen's constants (SwitchStateAction reads the snackbar's). */
object ResultComponents {
    /** How long a snackbar shows. */
    const val DEFAULT_DURATION_MS = 4_000
}

/** [state]'s message while it is displayed, red for an error; it goes after its duration (unless indefinite) or on a click. */
@Composable
fun AppSnackbar(state: SnackbarState?, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Nothing is drawn for a null state or for one not flagged for display.
    if (state == null || !state.display) return
    // Keyed on the state object, so a new message restarts the timer, while the same one leaves it
    // running.
    LaunchedEffect(state) {
        // Every non-indefinite duration waits the same 4000 ms; Short and Long are not told apart.
        if (state.duration != SnackbarDuration.Indefinite) {
            delay(ResultComponents.DEFAULT_DURATION_MS.toLong())
            onDismiss()
        }
    }
    val background = if (state.isError) Color(0xFFB3261E) else Color(0xFF14213D)
    // A click dismisses at once, before the timer runs out.
    Text(state.message, modifier.background(background, RoundedCornerShape(scaledDp(8))).clickable(onClick = onDismiss).padding(scaledDp(12)), Color.White, scaledSp(14))
}

/** The wide share button: [iconRes] and [text] on the accent color. */
@Composable
fun ShareButton(text: String, iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) =
    Row(
        modifier.background(AppThemeTokens.colors().accent, RoundedCornerShape(50)).clickable(onClick = onClick).padding(vertical = scaledDp(12)),
        Arrangement.Center, Alignment.CenterVertically,
    ) {
        // No content description is given, so accessibility services read only the text label.
        Image(painterResource(iconRes), null, Modifier.size(scaledDp(20)))
        Spacer(Modifier.size(scaledDp(8)))
        Text(text, color = Color.White, fontSize = scaledSp(16))
    }

/** The feed target's icon: the share icon (ShareIconHolder's composable). */
@Composable
fun ShareAppIcon() = ShareIconHolder.shareIconContent.asLambda<(Composer, Int) -> Unit>()(currentComposer, 0)

/** The sheet's targets (ShareTargetAction's kinds: Instagram, WhatsApp, Android's share sheet); a pick hides the sheet, then shares to it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareTargetSheetContent(scope: CoroutineScope, sheetState: SheetState, onShare: (ShareTarget) -> Unit, showSheet: MutableState<Boolean>) =
    Column(Modifier.fillMaxWidth().padding(scaledDp(24)), Arrangement.spacedBy(scaledDp(16))) {
        // The list index is the kind passed to ShareTargetAction, 0, 1 and 2 in label order. The
        // sheet hides first, and showSheet is switched and the share started only when that hide
        // job completes, cancelled or not.
        listOf("Instagram", "WhatsApp", "More apps").forEachIndexed { kind, label ->
            val pick = { scope.launch { sheetState.hide() }.invokeOnCompletion { SwitchStateAction(showSheet, 2).invoke(); ShareTargetAction(kind, onShare).invoke() }; Unit }
            Text(label, Modifier.fillMaxWidth().clickable(onClick = pick), AppThemeTokens.colors().content, scaledSp(16))
        }
    }

/** Shares [card] to [target]: saved to the gallery (SaveAndShareAction), then [onShareIntent]; a failure shows the share failure. */
fun shareTo(
    target: ShareTarget, card: ShareCard, onShareResult: (String) -> Unit, context: Context, fileName: String, picture: Picture,
    scope: CoroutineScope, onShareIntent: (ShareCard, ShareTarget, Uri) -> Unit, snackbar: MutableState<SnackbarState?>,
) {
    // The target id is reported before anything is saved, so it is reported even when the save or
    // share then fails.
    onShareResult(target.id)
    // Runs on the caller's scope; on failure the snackbar is set to the share failure state.
    scope.launch { SaveAndShareAction(picture, context, fileName, { snackbar.value = SnackbarState.SHARE_FAILURE }, onShareIntent, card, target)() }
}

/**
 * Saves [card] to the camera roll (SavePhotoCoroutine; [source] and [requestCode] are the card's id
 * and place it logs), then says how it went and closes the sheet.
 */
fun saveToDevice(
    scope: CoroutineScope, card: ShareCard, layout: ShareLayout, context: Context, picture: Picture, fileName: String,
    settings: AppSettings, source: String, requestCode: Int, showSheet: MutableState<Boolean>, snackbar: MutableState<SnackbarState?>,
) {
    // Runs on the caller's scope; if that scope is cancelled, the snackbar and sheet updates below
    // never happen.
    scope.launch {
        val saved = mutableStateOf(false)
        // Starts as not saved, with the save failure preset, so the failure message shows if the
        // coroutine writes neither holder.
        val error = mutableStateOf(SnackbarState.SAVE_FAILURE)
        SavePhotoCoroutine(card, layout.results, context, picture, fileName, layout.analytics, source, requestCode, saved, error)
        snackbar.value = if (saved.value) SnackbarState("Saved to your photos", display = true) else error.value
        // The sheet closes after either outcome.
        showSheet.value = false
    }
}
