/*
 * Lays out the get-started screen inside a ConstraintLayout scope the caller supplies. While
 * loading, a plain background box fills the screen. Otherwise a video player fills the parent
 * behind everything emitted after it. A logo, headline and image stack downward from the top. A
 * log-in link, the main button and a message column stack upward from the bottom. The state's
 * flags decide whether the link and button are enabled, whether the button shows loading, and
 * whether the error fades in.
 */
package app.async

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
// The UI kit's names for what this screen draws.
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import app.longevity.ui.rememberLinkClick as rememberTrackedClick
import app.player2.PlayerUtils.Companion.VideoPlayer as LottieLoadingImage
import app.ui.icons.AppIcon
import app.ui.text.AppText as BodyText
import app.video.VideoUiState as PlayerState
import dimens.scaledDp
import dimens.scaledSp
import theme.appColors
import theme.appTypography

@Composable
fun GetStartedContent(
    constraintLayoutScope: ConstraintLayoutScope,
    isLoading: Boolean,
    context: Context,
    state: GetStartedScreenState,
    onLogInClick: () -> Unit,
    onGetStartedClick: () -> Unit
) {
    // Taking the scope as the receiver is what makes createRefs and constrainAs available to every
    // child below.
    with(constraintLayoutScope) {
        // Seven references, one for each constrained child, and each is used by exactly one
        // constrainAs call.
        val (
            loadingRef,
            logInRef,
            logoRef,
            subtitleRef,
            messageRef,
            getStartedRef,
            welcomeRef
        ) = createRefs()

        // The loading box has no constraints and only fills the size it is given; no player exists
        // on this branch.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().background(appColors().background, RectangleShape)
            )
        } else {
            // One player for the screen's time in the composition, released when it leaves.
            val player = remember(context) { ExoPlayer.Builder(context).build() }
            // Keyed on the player, so the old player is released both when a new context builds a
            // new one and when isLoading turns true and this branch leaves the composition.
            DisposableEffect(player) { onDispose { player.release() } }
            // ButtonConstraints pins the player to all four parent edges and stretches it, and
            // because it is emitted first, later children draw over it.
            LottieLoadingImage(
                PlayerState(player, PlayerSettings()),
                Modifier.constrainAs(loadingRef, ButtonConstraints)
            )
        }

        val logoTopMargin = scaledDp(40)
        val logoStartMargin = scaledDp(32)
        Image(
            imageVector = loadVector(2131230918),
            contentDescription = null,
            modifier = Modifier.logoModifier().height(scaledDp(36)).constrainAs(logoRef) {
                top.linkTo(parent.top, margin = logoTopMargin)
                start.linkTo(parent.start, margin = logoStartMargin)
            },
            contentScale = ContentScale.Fit
        )

        val logInBottomMargin = scaledDp(4)
        // Bottom of the stack: the link sits 4 scaled dp above the parent's bottom and is centred
        // horizontally on the button rather than on the parent. It is disabled while user creation
        // is loading.
        SubtitleText(
            text = "Already have an account?",
            onClick = onLogInClick,
            modifier = Modifier.linkModifier().constrainAs(logInRef) {
                bottom.linkTo(parent.bottom, margin = logInBottomMargin)
                centerHorizontallyTo(getStartedRef)
            },
            enabled = state.inputEnabled,
            size = TextSize.Medium
        )

        val subtitleTopMargin = scaledDp(72)
        val subtitleStartMargin = scaledDp(32)
        // The headline hangs 72 scaled dp below the logo, so moving the logo moves it and the
        // image beneath it.
        BodyText(
            text = "Live better, longer.",
            modifier = Modifier.constrainAs(subtitleRef) {
                top.linkTo(logoRef.bottom, margin = subtitleTopMargin)
                start.linkTo(parent.start, margin = subtitleStartMargin)
            },
            color = appColors().text,
            fontSize = scaledSp(36),
            fontFamily = appTypography().headlineFont,
            lineHeight = scaledSp(38),
            textAlign = TextAlign.Start
        )

        val welcomeTopMargin = scaledDp(24)
        val welcomeStartMargin = scaledDp(32)
        // The image is placed 24 scaled dp under the headline and scaled to fill its height.
        Image(
            painter = painterResource(2131231064),
            contentDescription = null,
            modifier = Modifier.constrainAs(welcomeRef) {
                top.linkTo(subtitleRef.bottom, margin = welcomeTopMargin)
                start.linkTo(parent.start, margin = welcomeStartMargin)
            },
            contentScale = ContentScale.FillHeight
        )

        val messageHorizontalMargin = scaledDp(16)
        val messageBottomMargin = scaledDp(16)
        // Both start and end are linked with default wrap-content width, so the column is centred
        // between the 16-dp margins rather than stretched. Its bottom sits 16 scaled dp above the
        // button.
        Column(
            modifier = Modifier.constrainAs(messageRef) {
                bottom.linkTo(getStartedRef.top, margin = messageBottomMargin)
                start.linkTo(parent.start, margin = messageHorizontalMargin)
                end.linkTo(parent.end, margin = messageHorizontalMargin)
            },
            verticalArrangement = Arrangement.spacedBy(scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The error message fades in and out over 250 ms whenever displayErrorMessage changes.
            AnimatedVisibility(
                visible = state.displayErrorMessage,
                modifier = Modifier,
                enter = fadeIn(tween(250)),
                exit = fadeOut(tween(250))
            ) {
                BodyText(text = state.errorMessage)
            }
            // A small centred note at 60% text alpha always shows beneath the error slot.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131951797),
                    modifier = Modifier,
                    color = appColors().text.copy(alpha = 0.6f),
                    fontSize = scaledSp(9),
                    fontFamily = appTypography().bodyFont,
                    lineHeight = scaledSp(15),
                    textAlign = TextAlign.Center,
                    softWrap = true
                )
            }
        }

        val getStartedBottomMargin = scaledDp(12)
        val getStartedHorizontalMargin = scaledDp(32)
        // The button sits 12 scaled dp above the log-in link, with 32-dp side margins. While
        // loadingUserCreation is true it is disabled and shows its loading look. The test tag lets
        // UI tests find it, and the click goes through rememberTrackedClick before
        // onGetStartedClick runs.
        ActionButton(
            text = stringResource(2131951793),
            onClick = rememberTrackedClick("Get Started", "See my death date", onGetStartedClick),
            icon = AppIcon.ArrowRight,
            modifier = Modifier.semantics { testTag = "getStarted:button" }.constrainAs(getStartedRef) {
                bottom.linkTo(logInRef.top, margin = getStartedBottomMargin)
                start.linkTo(parent.start, margin = getStartedHorizontalMargin)
                end.linkTo(parent.end, margin = getStartedHorizontalMargin)
            },
            enabled = state.buttonEnabled,
            isLoading = state.loadingUserCreation
        )
    }
}
