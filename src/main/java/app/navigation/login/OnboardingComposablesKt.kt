/*
 * Thin text composables turn their separate color, size, font, alignment and shadow arguments into
 * one style through textStyleOf and hand it to Compose Text, ClickableText or AutoLinkText.
 * OnboardingStateContent picks a layout from the type of an OnboardingState. ZoomOptInRoute
 * collects ZoomOptInViewModel's ui state and passes it, with view-model callbacks, to
 * ZoomOptInContent, which fires those callbacks from effects and renders an OnboardingPage. The
 * rest are standalone helpers: SQLite argument binding, overflow-checked addition, range
 * adjustment after a deletion, KeyboardOptions merging, a navigation destination and produceState
 * wrappers.
 */
package app.navigation.login

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.sqlite.db.SupportSQLiteProgram
import com.fenlerex.AppNavigator
import com.fenlerex.NavigationAction
import com.fenlerex.feature.login.LogInOptionsRoute
import com.fenlerex.feature.onboarding.screen.ZoomOptInAnswers
import app.disclaimer.ZoomOptInScreenUiState
import app.habits.ui.ErrorState
import app.habits.ui.GifSuccess
import app.habits.ui.LoadingState
import com.fenlerex.feature.onboarding.state.OnboardingState
import com.fenlerex.feature.onboarding.zoom.ZoomOptInViewModel
import com.fenlerex.ui.callbacks.LocalScreenCallbacks
import com.fenlerex.ui.callbacks.ScreenCallbacks
import com.fenlerex.ui.components.GifImage
import com.fenlerex.ui.components.ScreenTitle
import com.fenlerex.ui.dimens.scaledDp
import com.fenlerex.ui.dimens.scaledSp
import com.fenlerex.ui.model.OnboardingPageContent
import com.fenlerex.ui.onboarding.OnboardingPage
import com.fenlerex.ui.text.AutoLinkText
import com.fenlerex.ui.text.textStyleOf
import com.fenlerex.ui.theme.AppTheme
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Clickable text that dims to 60% opacity while disabled and ignores taps then; the tapped
 * character offset that ClickableText reports is dropped.
 */
@Composable
fun AlphaClickableText(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primaryText,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = AppTheme.fonts.bodyFont,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    shadow: Shadow? = null,
    enabled: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    context: Context = LocalContext.current
) {
    // Holding onClick in updated state lets the remembered handler below call the newest lambda
    // without being rebuilt when the caller passes a new one.
    val currentOnClick by rememberUpdatedState(onClick)
    // Keyed on enabled so the handler is rebuilt only when enabled flips; the enabled check inside
    // is what blocks clicks, since ClickableText is given no enabled flag.
    val clickHandler = remember(enabled) {
        { _: Int -> if (enabled) currentOnClick() }
    }
    // Animates between 1.0 and 0.6 rather than jumping, e.g. enabled going false fades the text
    // toward 0.6.
    val alphaState = animateFloatAsState(if (enabled) 1.0f else 0.6f, label = "Alpha clickable text")
    // Reading alphaState inside the graphicsLayer block defers the read to the layer step, so the
    // fade updates the layer without recomposing this text.
    ClickableText(
        text = text,
        modifier = modifier.graphicsLayer { alpha = alphaState.value },
        style = textStyleOf(color, fontSize, letterSpacing, fontFamily, fontWeight, textAlign, shadow),
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = clickHandler
    )
}

/**
 * Text whose links are styled by linkStyle and sent to onClick; by default onClick opens the URL
 * through the current UriHandler, and linkColor falls back to the body color.
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.secondaryText,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = AppTheme.fonts.bodyFont,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    uriHandler: UriHandler = LocalUriHandler.current,
    linkColor: Color = color,
    underline: Boolean = false,
    onClick: (String) -> Unit = uriHandler::openUri,
    shadow: Shadow? = null,
    linkFontFamily: FontFamily = AppTheme.fonts.bodyFont,
    context: Context = LocalContext.current,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // As in AlphaClickableText, the latest onClick is read through updated state.
    val currentOnClick by rememberUpdatedState(onClick)
    // Remembered with no key, so AutoLinkText always receives the same lambda instance while it
    // still calls the current onClick.
    val linkHandler = remember {
        { url: String -> currentOnClick(url) }
    }
    val style = textStyleOf(color, fontSize, letterSpacing, fontFamily, fontWeight, textAlign, shadow)
    // Links differ from body text only in color, font family and optional underline; with
    // underline false no decoration is set.
    val linkStyle = SpanStyle(
        color = linkColor,
        fontFamily = linkFontFamily,
        textDecoration = if (underline) TextDecoration.Underline else null
    )
    AutoLinkText(
        text = text,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onLinkClick = linkHandler,
        linkStyle = linkStyle
    )
}

/**
 * Styled wrapper over Compose Text for an AnnotatedString, defaulting to the secondary text color.
 */
@Composable
fun PlainText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.secondaryText,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = AppTheme.fonts.bodyFont,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    shadow: Shadow? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyleOf(color, fontSize, letterSpacing, fontFamily, fontWeight, textAlign, shadow)
    )
}

/**
 * String form of PlainText, defaulting to the primary text color instead.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primaryText,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = AppTheme.fonts.bodyFont,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    shadow: Shadow? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The AnnotatedString is rebuilt only when text changes, not on every recomposition.
    val annotatedText = remember(text) { buildAnnotatedString { append(text) } }
    // Arguments are passed by position, so they must stay in PlainText's parameter order, with
    // shadow before onTextLayout.
    PlainText(
        annotatedText, modifier, color, fontSize, letterSpacing, fontFamily, fontWeight, textAlign,
        overflow, maxLines, shadow, onTextLayout
    )
}

/**
 * Fixes the box to a 0.5625 width-to-height ratio (9:16, e.g. 360 wide gives 640 tall) and draws a
 * full-size background image beneath everything.
 */
@Composable
fun OnboardingStateContent(
    state: OnboardingState,
    loadingProgressProvider: () -> Float,
    modifier: Modifier = Modifier
) {
    Box(modifier.aspectRatio(0.5625f)) {
        // Drawn first, so every later child is layered over it.
        Image(painterResource(2131231097), null, Modifier.fillMaxSize())
        // A GifSuccess state shows only its GIF, cropped to fill the box; title, description and
        // progress bar are skipped.
        if (state is GifSuccess) {
            GifImage(state.gifPath, Modifier.fillMaxSize(), null, contentScale = ContentScale.Crop)
        } else {
            Column(
                Modifier.fillMaxWidth().padding(vertical = scaledDp(58)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Copying the property to a local lets the null check smart-cast it for
                // StyledText.
                val title = state.title
                if (title != null) {
                    StyledText(
                        title,
                        Modifier.padding(horizontal = scaledDp(24)),
                        Color.White,
                        scaledSp(24),
                        fontFamily = AppTheme.fonts.titleFont
                    )
                }
                // Only an ErrorState gets this box; its weight of 1 makes it take the column
                // height left after the title and description, with a 200-sized image centered and
                // a second image cropped over the whole box.
                if (state is ErrorState) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Image(painterResource(2131231082), null, Modifier.size(scaledDp(200)))
                        Image(
                            painterResource(2131231099),
                            null,
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The minimum height of 60 keeps the description slot from collapsing, so the
                // layout holds still whether or not a description is present.
                Box(
                    Modifier.heightIn(min = scaledDp(60)).padding(horizontal = scaledDp(28)),
                    contentAlignment = Alignment.Center
                ) {
                    val description = state.description
                    if (description != null) {
                        StyledText(
                            description,
                            Modifier,
                            Color.White,
                            scaledSp(16),
                            scaledSp(19),
                            AppTheme.fonts.descriptionFont,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Placed in the outer Box, not the Column, so the bar is centered over the whole
            // content; the progress lambda is handed over as is and read by the indicator, not
            // here.
            if (state is LoadingState) {
                LinearProgressIndicator(
                    progress = loadingProgressProvider,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Packs the two flags into bits: a sets bit 0 and b sets bit 1, so (true, false) gives 1, (false,
 * true) gives 2 and both give 3.
 */
fun combineFlags(a: Boolean, b: Boolean): Int {
    return (if (a) 1 else 0) or (if (b) 2 else 0)
}

/**
 * setAnswer is wired as onBack, the navigation callback as onStartZoomAuth and start as
 * onViewData, so answers reach the view model and its ui state drives the rest.
 */
@Composable
fun ZoomOptInRoute(
    onReadyToNavigate: () -> Unit,
    viewModel: ZoomOptInViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Remembered with no key, so the lambda made on first composition is the one passed on.
    val onReady = remember { { onReadyToNavigate() } }
    ZoomOptInContent(uiState, viewModel::setAnswer, onReady, viewModel::start)
}

/**
 * onViewData runs when this content enters composition, and onStartZoomAuth runs whenever a new
 * state carries a non-null readyToNavigate; the answer list gets the state and onBack.
 */
@Composable
fun ZoomOptInContent(
    state: ZoomOptInScreenUiState,
    onBack: (app.disclaimer.AnswerType) -> Unit,
    onStartZoomAuth: () -> Unit,
    onViewData: () -> Unit,
    modifier: Modifier = Modifier,
    actions: ScreenCallbacks = LocalScreenCallbacks.current
) {
    ScreenTitle("Zoom Opt-In")
    // Keyed on Unit, so it runs once per entry into composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        onViewData()
    }
    // Keyed on state, so the check reruns each time a state unequal to the last one arrives.
    LaunchedEffect(state) {
        // Goes on only once an answer was taken (readyToNavigate set), not on the first state.
        if (state.readyToNavigate != null) onStartZoomAuth()
    }
    OnboardingPage(
        OnboardingPageContent(
            "",
            "Would you be interested in a free 30-minute session with a Vitalis Health Concierge to get started?",
            false,
            2131231073,
            false
        ),
        {},
        modifier,
        content = { ZoomOptInAnswers(state, onBack) }
    )
}

/**
 * Builds the file, then " -> other", then ": reason", leaving out the null parts; for a.txt, b.txt
 * and "denied" it gives "a.txt -> b.txt: denied".
 */
fun formatFileMessage(file: File, other: File?, reason: String?): String {
    val builder = StringBuilder(file.toString())
    if (other != null) {
        builder.append(" -> $other")
    }
    if (reason != null) {
        builder.append(": $reason")
    }
    return builder.toString()
}

/**
 * A null array binds nothing; arguments are bound in array order, so on an unsupported type the
 * earlier ones stay bound when the exception is thrown.
 */
fun bindStatementArguments(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
    if (bindArgs == null) {
        return
    }
    // For arrayOf("x", 5, null) this binds "x" at 1, 5L at 2 and NULL at 3.
    for ((position, arg) in bindArgs.withIndex()) {
        // Statement parameters are 1-based.
        val index = position + 1
        // Float is widened to double; Int, Short and Byte are widened to long; Boolean is stored
        // as 1 or 0.
        when (arg) {
            null -> statement.bindNull(index)
            is ByteArray -> statement.bindBlob(index, arg)
            is Float -> statement.bindDouble(index, arg.toDouble())
            is Double -> statement.bindDouble(index, arg)
            is Long -> statement.bindLong(index, arg)
            is Int -> statement.bindLong(index, arg.toLong())
            is Short -> statement.bindLong(index, arg.toLong())
            is Byte -> statement.bindLong(index, arg.toLong())
            is String -> statement.bindString(index, arg)
            is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
            else -> throw IllegalArgumentException(
                "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
            )
        }
    }
}

/**
 * Adds in Long so the true sum is kept; for Int.MAX_VALUE + 1 the Long is 2147483648, its Int form
 * is -2147483648, the two differ and the call throws.
 */
fun checkedAdd(a: Int, b: Int): Int {
    val sum = a.toLong() + b
    val result = sum.toInt()
    // The sum fits in Int exactly when narrowing and widening it gives back the same value.
    if (sum != result.toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

// Adjusts the first range for the removal of the text covered by the second range.
fun mergeSelectionRanges(firstSelection: TextRange, secondSelection: TextRange): TextRange {
    var firstOffset = firstSelection.start
    var lastOffset = firstSelection.end
    // Strict comparisons mean ranges that only touch, or an empty second range, fall to the shift
    // branch, which then moves by the second range's length or not at all.
    if (secondSelection.start < firstSelection.end && firstSelection.start < secondSelection.end) {
        // Checked first, so for equal ranges the first collapses to the second's start, e.g. [3,7)
        // with [3,7) gives [3,3).
        if (secondSelection.contains(firstSelection)) {
            firstOffset = secondSelection.start
            lastOffset = firstOffset
        } else if (firstSelection.contains(secondSelection)) {
            lastOffset -= secondSelection.length
        } else {
            // Partial overlap: for [2,8) with [5,10) the second starts after 2, so the end is cut
            // to 5, giving [2,5); for [4,8) with [2,6) the start moves to 2 and the end drops by
            // 4, giving [2,4).
            val secondStart = secondSelection.start
            if (firstOffset >= secondSelection.end || secondStart > firstOffset) {
                lastOffset = secondSelection.start
            } else {
                firstOffset = secondSelection.start
                lastOffset -= secondSelection.length
            }
        }
    } else if (lastOffset > secondSelection.start) {
        // Reached only when the second range lies wholly before the first, so both ends shift
        // back, e.g. [10,12) with [2,5) gives [7,9); a second range after the first leaves it as
        // is.
        firstOffset -= secondSelection.length
        lastOffset -= secondSelection.length
    }
    return TextRange(firstOffset, lastOffset)
}

// Fills values left at their defaults in the first options from the second ones.
fun clamp(options: KeyboardOptions, other: KeyboardOptions?): KeyboardOptions {
    if (other == null) {
        return options
    }
    // Capitalization, keyboard type and IME action each count as unset when they equal None, Text
    // or Default and are then taken from other.
    val capitalization = if (options.capitalization != KeyboardCapitalization.None) {
        options.capitalization
    } else {
        other.capitalization
    }
    // Unlike the other fields, autoCorrect is not filled in: it stays on only if both options have
    // it on.
    val autoCorrect = options.autoCorrect && other.autoCorrect
    // Any field not copied into the returned KeyboardOptions takes that constructor's default.
    val keyboardType = if (options.keyboardType == KeyboardType.Text) other.keyboardType else options.keyboardType
    val imeAction = if (options.imeAction == ImeAction.Default) other.imeAction else options.imeAction
    return KeyboardOptions(
        capitalization = capitalization,
        autoCorrect = autoCorrect,
        keyboardType = keyboardType,
        imeAction = imeAction
    )
}

/**
 * Registers the "log_in_options_route" destination, which composes LogInOptionsRoute with the
 * three given callbacks.
 */
fun NavGraphBuilder.addLogInOptionsRoute(
    onNavigate: NavigationAction,
    onBack: NavigationAction,
    onSuccess: AppNavigator
) {
    composable("log_in_options_route") {
        LogInOptionsRoute(onNavigate, onBack, onSuccess)
    }
}

/**
 * produceState with no keys: the value starts at initialValue, the producer runs once on entering
 * composition and is cancelled on leaving.
 */
@Composable
fun <T> produceStateWithEffect(
    initialValue: T,
    producer: suspend ProduceStateScope<T>.() -> Unit
): State<T> {
    return produceState(initialValue, producer)
}

/**
 * The producer is cancelled and restarted whenever source or context changes.
 */
@Composable
fun <T> produceStateWithSource(
    initialValue: T,
    source: Any?,
    context: Any?,
    producer: suspend ProduceStateScope<T>.() -> Unit
): State<T> {
    return produceState(initialValue, source, context, producer)
}

/**
 * The array is spread into produceState's keys, so a change in any element restarts the producer.
 */
@Composable
fun <T> produceStateWithKeyArray(
    initialValue: T,
    keys: Array<out Any?>,
    producer: suspend ProduceStateScope<T>.() -> Unit
): State<T> {
    return produceState(initialValue, *keys, producer = producer)
}
