/*
 * Renders a scrollable disclaimer page with a button pinned to the bottom that is enabled only
 * while the consent checkbox is ticked. DisclaimerScreen gets a ContinueState through Hilt and
 * passes its start function to DisclaimerContent. DisclaimerContent calls that function, together
 * with the screen-shown callback, when the content enters composition. The checkbox flag lives
 * only in this composition and is not held by the view model. The bullet list is built from the
 * top-level adviceItems pairs.
 */
package app.disclaimer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import bullets.BulletPoint
import buttons.ActionButton
import callbacks.ScreenCallbacks
import checkbox.ConsentCheckbox
import common.ScreenTitle
import dimens.scaledDp
import dimens.scaledSp
import header.ScreenHeader
import insets.navigationBarHeight
import kotlinx.collections.immutable.persistentListOf
import locals.LocalScreenCallbacks
import text.StyledText
import theme.appColors
import theme.appFonts
import app.profile.ContinueState

/**
 * Passing start as a function reference lets DisclaimerContent run with any start action and no
 * view model.
 */
@Composable
fun DisclaimerScreen(
    onContinueClick: () -> Unit,
    continueState: ContinueState = hiltViewModel()
) {
    DisclaimerContent(
        onStart = continueState::start,
        onContinueClick = onContinueClick,
        modifier = Modifier
    )
}

/**
 * screenCallbacks defaults to the LocalScreenCallbacks value at the call site, so callers pass it
 * only to override it.
 */
@Composable
fun DisclaimerContent(
    onStart: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenCallbacks: ScreenCallbacks = LocalScreenCallbacks.current,

    ) {
    ScreenTitle(title = "General Disclaimer")
    // Keyed on Unit, the effect runs once each time the content enters composition, not on every
    // recomposition. onScreenShown is called before onStart, and disposal does nothing.
    DisposableEffect(Unit) {
        screenCallbacks.onScreenShown()
        onStart()
        onDispose { }
    }
    Box(
        modifier = modifier
            .background(appColors().background)
            .fillMaxSize()
    ) {
        // Declared inside the Box so that both the checkbox row in the Column and the ActionButton
        // read the same flag. Because it uses plain remember, it starts false again whenever the
        // content re-enters composition.
        var isChecked by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = scaledDp(32)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScreenHeader()
            StyledText(
                text = "Death Clock does not provide medical advice.",
                modifier = Modifier,
                fontSize = scaledSp(20),
                fontFamily = appFonts().headingFont,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(scaledDp(16)))
            Column(
                verticalArrangement = Arrangement.spacedBy(scaledDp(8))
            ) {
                // Each pair becomes one bullet: the first element is set in the emphasis font,
                // then a space, then the second element in the default style. For example, the
                // third pair yields "Confirm AI Advice with your doctor."
                adviceItems.forEachIndexed { _, (title, details) ->
                    // Title is emphasized, details follow on the same line
                    val text = buildAnnotatedString {
                        withStyle(SpanStyle(fontFamily = appFonts().emphasisFont)) {
                            append(title)
                        }
                        append(" ")
                        append(details)
                    }
                    BulletPoint(text, appColors().bodyText)
                }
            }
            Spacer(modifier = Modifier.height(scaledDp(24)))
            // contentDescription is null, so accessibility services treat the image as decorative.
            // It fills the padded column's width at a fixed scaled height.
            Image(
                painter = painterResource(2131231072),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(172))
            )
            Spacer(modifier = Modifier.height(scaledDp(24)))
            Row(
            ) {
                // The checkbox only reports changes. Writing each change back into isChecked is
                // what toggles the box and the button's enabled flag.
                ConsentCheckbox(isChecked, { isChecked = it }, Modifier)
                StyledText(
                    text = "By continuing, I acknowledge that Death Clock does not provide medical advice and I will consult my doctor before making changes.",
                    modifier = Modifier,
                    fontSize = scaledSp(11),
                    lineHeight = scaledSp(16),
                    fontFamily = appFonts().emphasisFont,
                    textAlign = TextAlign.Start,
                )
            }
            // Leaves room for the bottom-aligned button above the navigation bar
            val bottomInset = navigationBarHeight()
            Spacer(modifier = Modifier.height(scaledDp(96) + bottomInset))
        }

        // The button is placed after the Column in the Box, so it is drawn over the scrolling
        // content at the bottom centre. Its enabled flag follows isChecked, so the button starts
        // disabled and changes with the checkbox.
        ActionButton(
            text = "Go to my home screen",
            onClick = onContinueClick,
            modifier = Modifier.align(Alignment.BottomCenter),
            enabled = isChecked
        )
    }
}

/**
 * An immutable list of title and details pairs read by DisclaimerContent. The order of the list is
 * the order of the bullets on screen.
 */
val adviceItems = persistentListOf(
    Pair(
        "Consult Your Doctor",
        "before make health changes."
    ),
    Pair(
        "General guidance",
        "may not apply to everyone."
    ),
    Pair(
        "Confirm AI Advice",
        "with your doctor."
    ),
)
