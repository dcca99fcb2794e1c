/*
 * Lays out the phone-verification screen in a ConstraintLayout. The back button and title are
 * pinned to the top, and the description, code column, Continue button and Resend button each hang
 * below the one before. Every value shown comes from VerifyAccountUiState, and every edit or click
 * is passed out through the callbacks, so changing what appears means changing the state. All
 * sizes go through scaledDp and scaledSp.
 */
package app.conversion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.icons.AppIconButton
import app.ui.buttons.AppButton
import app.ui.buttons.AppTextButton
import app.ui.buttons.ButtonSize
import app.ui.codeinput.CodeInput
import app.ui.colors.LocalAppColors
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.icons.AppIcon
import app.ui.modifiers.statusBarPadding
import app.ui.text.AppText
import app.ui.theme.themeColors
import app.ui.theme.themeFonts

/**
 * CodeInput displays state.verificationCode, so the caller is expected to write onCodeChange edits
 * back into that state for typed digits to appear.
 */
@Composable
fun VerifyAccountContent(
    modifier: Modifier,
    onBackClick: () -> Unit,
    state: VerifyAccountUiState,
    onCodeChange: (String) -> Unit,
    fm: FocusManager,
    onContinueClick: () -> Unit,
    onResendClick: () -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // One reference per laid-out element; later elements anchor to earlier ones' bottoms,
        // which forms the vertical chain.
        val (backButton, title, description, codeColumn, continueButton, resendButton) = createRefs()

        val backStart = scaledDp(14)
        val backTop = scaledDp(14)
        AppIconButton(
            icon = AppIcon.ArrowLeft,
            onClick = onBackClick,
            modifier = Modifier.statusBarPadding().constrainAs(backButton) {
                top.linkTo(parent.top, margin = backTop)
                start.linkTo(parent.start, margin = backStart)
            },
        )

        val titleTop = scaledDp(80)
        AppText(
            text = "Verify your phone",
            modifier = Modifier.statusBarPadding().constrainAs(title) {
                top.linkTo(parent.top, margin = titleTop)
                centerHorizontallyTo(parent)
            },
            color = LocalAppColors.current.textPrimary,
            fontSize = scaledSp(20),
        )

        val descriptionTop = scaledDp(8)
        val descriptionHorizontal = scaledDp(24)
        // The phone number is emphasized inside the sentence.
        val descriptionText = buildAnnotatedString {
            append("We just sent a 6-digit code to")
            append(" ")
            withStyle(SpanStyle(fontFamily = themeFonts().emphasis)) {
                // Shows the phone exactly as passed, spaces included, not normalizedPhone.
                append(state.phoneNumberArg)
            }
            append(" - enter the code below.")
        }
        AppText(
            text = descriptionText,
            modifier = Modifier.constrainAs(description) {
                top.linkTo(title.bottom, margin = descriptionTop)
                start.linkTo(parent.start, margin = descriptionHorizontal)
                end.linkTo(parent.end, margin = descriptionHorizontal)
            },
            color = LocalAppColors.current.textPrimary,
            fontSize = scaledSp(13),
            lineHeight = scaledSp(18),
            fontFamily = themeFonts().body,
            textAlign = TextAlign.Center,
        )

        val columnTop = scaledDp(16)
        val columnHorizontal = scaledDp(16)
        Column(
            modifier = Modifier.constrainAs(codeColumn) {
                top.linkTo(description.bottom, margin = columnTop)
                start.linkTo(parent.start, margin = columnHorizontal)
                end.linkTo(parent.end, margin = columnHorizontal)
            },
            verticalArrangement = Arrangement.spacedBy(scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The error line expands from its top and shrinks back toward it over 250 ms, pushing
            // the code input and the chain below it down rather than overlapping them.
            AnimatedVisibility(
                visible = state.displayErrorMessage,
                modifier = Modifier.fillMaxWidth(),
                enter = expandVertically(tween(250), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(250), shrinkTowards = Alignment.Top),
            ) {
                AppText(
                    text = state.errorMessage,
                    color = themeColors().error,
                    fontSize = scaledSp(13),
                )
            }
            CodeInput(
                value = state.verificationCode,
                onValueChange = onCodeChange,
                modifier = Modifier,
                focusManager = fm,
                enabled = state.inputEnabled,
            )
        }

        val continueTop = scaledDp(40)
        val continueHorizontal = scaledDp(16)
        AppButton(
            text = "Continue",
            onClick = onContinueClick,
            modifier = Modifier.constrainAs(continueButton) {
                top.linkTo(codeColumn.bottom, margin = continueTop)
                start.linkTo(parent.start, margin = continueHorizontal)
                end.linkTo(parent.end, margin = continueHorizontal)
            },
            enabled = state.canSubmit,
            loading = state.loadingVerification,
        )

        val resendTop = scaledDp(12)
        AppTextButton(
            text = "Resend Code",
            onClick = onResendClick,
            modifier = Modifier.constrainAs(resendButton) {
                // Anchored to Continue's bottom, so it shifts with the error line and code column
                // above.
                top.linkTo(continueButton.bottom, margin = resendTop)
                centerHorizontallyTo(parent)
            },
            size = ButtonSize.Small,
            color = themeColors().textPrimary,
            fontFamily = themeFonts().body,
        )
    }
}
