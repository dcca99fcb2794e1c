/*
 * Lays out a share screen inside a ConstraintLayout scope. It places a horizontally paged preview
 * shifted upward, and a back button and page dots pinned near the top. It adds a fading swipe hint
 * under the dots and a bottom column of snackbars and share actions. The Stories, Feed and Message
 * buttons and the target sheet all share through one onShare lambda into shareTo, while the
 * download button calls saveToDevice. Both paths use the same coroutine scope, card, picture, file
 * name and snackbar state. A modal target sheet is composed while showSheet is true and clears
 * that flag when dismissed.
 */
package app.review

import android.content.Context
import android.graphics.Picture
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import analytics3.AnalyticsHelper
import app.fenlerex.ui.AppThemeTokens
import app.settings.AppSettings
import app.ui.buttons.AppCircleButton
import app.ui.icons.AppIconButton
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.effect.WobbleModifier
import app.ui.icons.AppIcon
import app.ui.insets.bottomBarPadding
import app.ui.insets.topBarPadding
import app.ui.sheet.AppBottomSheet
import com.fenlerex.wobble
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every input is held as a constructor field, so invoke takes no parameters. The State fields are
 * read during composition, so changes to them recompose the parts that read them.
 */
class ShareSheetContent(
    private val scope: ConstraintLayoutScope,
    private val analytics: AnalyticsHelper,
    private val pagerState: PagerState,
    private val pages: ImmutableList<*>,
    private val onBackClick: () -> Unit,
    private val pageCount: Int,
    private val currentPage: State<Int>,
    private val card: ShareCard,
    private val layout: ShareLayout,
    private val items: List<*>,
    private val coroutineScope: CoroutineScope,
    private val isHintHidden: State<Boolean>,
    private val onShareResult: (String) -> Unit,
    private val context: Context,
    private val fileName: String,
    private val picture: Picture,
    private val onShareIntent: (ShareCard, ShareTarget, Uri) -> Unit,
    private val snackbar: MutableState<SnackbarState?>,
    private val infoSnackbar: MutableState<SnackbarState?>,
    private val settings: AppSettings,
    private val source: String,
    private val requestCode: Int,
    private val showSheet: MutableState<Boolean>,
) {
    /**
     * The opt-ins are needed for HorizontalPager with PagerState from foundation and for
     * rememberModalBottomSheetState from material3.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Clears the refs and constraints left from the previous pass, so createRefs hands out a
        // fresh set each time this content recomposes.
        scope.reset()
        with(scope) {
            // Destructuring takes exactly five references, one for each constrained child below.
            val (pagerRef, backRef, dotsRef, hintRef, actionsRef) = createRefs()

            // Keyed on Unit, this effect runs once when the screen enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { analytics.logShareScreenOpened() }

            // Neighbouring pages overlap by the same amount the pager is shifted up
            val pageOffset = -scaledDp(48)
            // The pager is centred in the parent. Pages are keyed by the hash of their item, so
            // pager state follows the item rather than the position.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .constrainAs(pagerRef) { centerTo(parent) }
                    .graphicsLayer { translationY = pageOffset.toPx() },
                pageSpacing = -scaledDp(48),
                key = { index -> pages[index].hashCode() },
            ) { page ->
                SharePageContent(pages, layout, items, page)
            }

            // The back button shares the dots' vertical centre and sits 8 scaled dp from the
            // parent's start edge.
            val backMargin = scaledDp(8)
            AppIconButton(
                icon = AppIcon.ArrowLeft,
                onClick = onBackClick,
                modifier = Modifier
                    .topBarPadding()
                    .constrainAs(backRef) {
                        // Linking both top and bottom to the dots row centres the button
                        // vertically on that row, whatever their heights are.
                        top.linkTo(dotsRef.top)
                        bottom.linkTo(dotsRef.bottom)
                        start.linkTo(parent.start, margin = backMargin)
                    },
                iconSize = scaledSp(14),
                tint = AppThemeTokens.colors().content.copy(alpha = 0.6f),
            )

            // The colours are resolved once here instead of inside each dot's item lambda.
            val dotsMargin = scaledDp(12)
            val activeDotColor = AppThemeTokens.colors().content
            val inactiveDotColor = AppThemeTokens.colors().content.copy(alpha = 0.2f)
            // The dots row is placed 12 scaled dp below the parent's top, centred horizontally,
            // with 3 scaled dp between dots.
            LazyRow(
                modifier = Modifier
                    .constrainAs(dotsRef) {
                        top.linkTo(parent.top, margin = dotsMargin)
                        centerHorizontallyTo(parent)
                    }
                    .topBarPadding(),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(3), Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each page gets one dot, and only the index equal to currentPage is drawn at full
                // content colour. For example, with pageCount 3 and currentPage 1 the dots render
                // dim, bright, dim.
                items(pageCount) { index ->
                    PageDot(color = if (index == currentPage.value) activeDotColor else inactiveDotColor)
                }
            }

            // animateScrollToPage suspends, so the click launches it in coroutineScope to move one
            // page forward from the pager's current page.
            val onHintClick: () -> Unit = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }
            val hintMargin = scaledDp(12)
            // The hint fades in or out over FADE_DURATION_MS whenever isHintHidden flips, and sits
            // 12 scaled dp under the dots.
            AnimatedVisibility(
                visible = !isHintHidden.value,
                modifier = Modifier
                    .constrainAs(hintRef) {
                        top.linkTo(dotsRef.bottom, margin = hintMargin)
                        centerHorizontallyTo(parent)
                    }
                    .topBarPadding(),
                enter = fadeIn(tween(FADE_DURATION_MS)),
                exit = fadeOut(tween(FADE_DURATION_MS)),
            ) {
                SwipeHint(onClick = onHintClick)
            }

            val bottomMargin = scaledDp(12)
            // One lambda serves every share target, so each target goes through shareTo with the
            // same card, picture, file name and snackbar.
            val onShare: (ShareTarget) -> Unit = { target ->
                shareTo(target, card, onShareResult, context, fileName, picture, coroutineScope, onShareIntent, snackbar)
            }
            // The action column is anchored 12 scaled dp above the parent's bottom, plus bottom
            // bar padding. It stacks the snackbars, the main button and the icon row with 10
            // scaled dp between them.
            Column(
                modifier = Modifier
                    .constrainAs(actionsRef) { bottom.linkTo(parent.bottom, margin = bottomMargin) }
                    .bottomBarPadding(),
                verticalArrangement = Arrangement.spacedBy(scaledDp(10)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The info snackbar sits above the result snackbar, and each one's dismiss resets
                // only its own state to null.
                AppSnackbar(
                    state = infoSnackbar.value,
                    onDismiss = { infoSnackbar.value = null },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(24)),
                )
                AppSnackbar(
                    state = snackbar.value,
                    onDismiss = { snackbar.value = null },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(24)),
                )
                // This is the primary action, which shares to ShareTarget.Stories.
                ShareButton(
                    text = "Share to Stories",
                    iconRes = 2131231083,
                    onClick = { onShare(ShareTarget.Stories) },
                    modifier = Modifier
                        .wobble(WobbleModifier.Gentle)
                        .fillMaxWidth()
                        .padding(horizontal = scaledDp(52)),
                )
                // SpaceBetween, with 48 scaled dp side padding, spreads the three 34 scaled dp
                // buttons to the two edges and the centre.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(48)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The Feed button draws ShareAppIcon inside a circle button instead of using
                    // an AppIcon.
                    AppCircleButton(
                        onClick = { onShare(ShareTarget.Feed) },
                        modifier = Modifier.size(scaledDp(34)),
                    ) {
                        ShareAppIcon()
                    }
                    AppIconButton(
                        icon = AppIcon.PaperPlaneTop,
                        onClick = { onShare(ShareTarget.Message) },
                        modifier = Modifier.size(scaledDp(34)),
                        tint = AppThemeTokens.colors().iconTint,
                        background = AppThemeTokens.colors().iconBackground,
                    )
                    // Saving skips onShare and calls saveToDevice directly. It passes the layout,
                    // settings, source, request code and the showSheet and snackbar states along
                    // with the save inputs.
                    AppIconButton(
                        icon = AppIcon.ArrowDownToBracket,
                        onClick = {
                            saveToDevice(
                                coroutineScope, card, layout, context, picture, fileName,
                                settings, source, requestCode, showSheet, snackbar
                            )
                        },
                        modifier = Modifier.size(scaledDp(34)),
                        tint = AppThemeTokens.colors().iconTint,
                        background = AppThemeTokens.colors().iconBackground,
                    )
                }
            }

            // The sheet exists only while showSheet is true, and dismissing it sets the flag back
            // to false, which removes it from composition.
            if (showSheet.value) {
                // The state is remembered inside the if, so a new sheet state is created each time
                // the sheet is shown. skipPartiallyExpanded makes it open straight to full height.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                AppBottomSheet(
                    onDismissRequest = { showSheet.value = false },
                    sheetState = sheetState,
                ) {
                    // The sheet content gets the same onShare lambda, so a target picked there is
                    // shared exactly like the on-screen buttons.
                    ShareTargetSheetContent(coroutineScope, sheetState, onShare, showSheet)
                }
            }
        }
    }
}
