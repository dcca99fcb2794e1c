/*
 * Draws an onboarding intro screen in one ConstraintLayout with two separate stacks. The logo,
 * title and stats hang down from the parent's top. The Get Started button, bottom image and middle
 * image build upward from the parent's bottom. Nothing links the two stacks, so the gap between
 * them is whatever the screen height leaves. The back button shows only when illustration.value is
 * true, and the Get Started click reaches onGetStartedClick through rememberLinkClick rather than
 * directly.
 */
package app.disclaimer

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.longevity.ui.ActionButton
import app.longevity.ui.rememberLinkClick
import app.navigation.login.PlainText
import app.navigation.login.StyledText
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.icons.AppIcon
import app.ui.icons.AppIconButton
import app.ui.modifier.bottomInsetPadding
import app.ui.modifier.topInsetPadding
import app.ui.state.FlagHolder
import app.ui.theme.AppTheme

@Composable
fun OnboardingContent(
    illustration: FlagHolder,
    onBackClick: () -> Unit,
    onGetStartedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Seven references, one per child below; each is bound by exactly one constrainAs call,
        // and the chains logo to title to stats and button to bottom image to middle image are
        // built from these names.
        val (backButton, title, stats, logo, middleImage, bottomImage, button) = createRefs()

        val backMargin = scaledDp(14)
        val backSize = scaledSp(14)
        val backTint = AppTheme.colors.textPrimary
        AppIconButton(
            AppIcon.ArrowLeft,
            onBackClick,
            Modifier.topInsetPadding().constrainAs(backButton) {
                top.linkTo(parent.top, margin = backMargin)
                start.linkTo(parent.start, margin = backMargin)
                // Invisible rather than gone keeps the back button's space when it is hidden.
                visibility = if (illustration.value) Visibility.Visible else Visibility.Invisible
            },
            backSize,
            backTint,
        )

        // This offset alone sets the vertical position of the whole top stack, since the title
        // links to the logo and the stats link to the title.
        val logoTop = scaledDp(100)
        Image(
            painter = painterResource(2131231074),
            contentDescription = null,
            modifier = Modifier.constrainAs(logo) {
                // The logo is anchored only to the parent's top; the title below is linked to the
                // logo.
                top.linkTo(parent.top, margin = logoTop)
                centerHorizontallyTo(parent)
            },
        )

        val titleTop = scaledDp(28)
        val titleHorizontal = scaledDp(14)
        val titleColor = AppTheme.colors.textPrimary
        val titleSize = scaledSp(24)
        val titleLineHeight = scaledSp(30)
        val titleFont = AppTheme.fonts.bold
        PlainText(
            "Backed by science, Powered by AI.",
            Modifier.constrainAs(title) {
                // Links to the logo's bottom, so the title always sits below the logo.
                top.linkTo(logo.bottom, margin = titleTop)
                start.linkTo(parent.start, margin = titleHorizontal)
                end.linkTo(parent.end, margin = titleHorizontal)
            },
            titleColor,
            titleSize,
            titleLineHeight,
            titleFont,
            textAlign = TextAlign.Center,
        )

        val statsTop = scaledDp(16)
        // Spaces are appended outside the withStyle blocks, so only the two figures turn bold
        // while each part is still joined by one regular space.
        val statsText =
            buildAnnotatedString {
                // The span changes only the font family; color, size and line height come from the
                // StyledText arguments below.
                val highlight = SpanStyle(fontFamily = AppTheme.fonts.bold)
                append("Our AI is trained on")
                append(" ")
                withStyle(highlight) { append("1,217 studies") }
                append(" ")
                append("with")
                append(" ")
                withStyle(highlight) { append("over 53 million participants.") }
            }
        StyledText(
            statsText,
            Modifier.constrainAs(stats) {
                top.linkTo(title.bottom, margin = statsTop)
                centerHorizontallyTo(parent)
            },
            AppTheme.colors.textPrimary,
            scaledSp(15),
            scaledSp(20),
            AppTheme.fonts.regular,
            textAlign = TextAlign.Center,
        )

        val middleImageSpacing = scaledDp(24)
        Image(
            painter = painterResource(2131231076),
            contentDescription = null,
            modifier = Modifier.constrainAs(middleImage) {
                // Linking to the bottom image's top makes this image follow the bottom stack
                // upward from the button.
                bottom.linkTo(bottomImage.top, margin = middleImageSpacing)
                // The button has equal start and end margins, so its center matches the parent's
                // and this centers the image just as centering to the parent would.
                centerHorizontallyTo(button)
            },
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        val bottomImageSpacing = scaledDp(24)
        Image(
            painter = painterResource(2131231075),
            contentDescription = null,
            modifier = Modifier.constrainAs(bottomImage) {
                bottom.linkTo(button.top, margin = bottomImageSpacing)
                centerHorizontallyTo(parent)
            },
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )

        val buttonHorizontal = scaledDp(32)
        val buttonBottom = scaledDp(4)
        // The button receives the wrapper from rememberLinkClick, built from the two labels and
        // onGetStartedClick, not onGetStartedClick itself.
        val onGetStarted = rememberLinkClick("Credentials", "Get Started", onGetStartedClick)
        ActionButton(
            "Get Started",
            onGetStarted,
            Modifier.bottomInsetPadding().constrainAs(button) {
                start.linkTo(parent.start, margin = buttonHorizontal)
                end.linkTo(parent.end, margin = buttonHorizontal)
                bottom.linkTo(parent.bottom, margin = buttonBottom)
                // With fillToConstraints the button spans the parent width minus both margins: 360
                // minus 2 times 32 gives 296 when the scaled margin comes out at 32.
                width = Dimension.fillToConstraints
            },
        )
    }
}
