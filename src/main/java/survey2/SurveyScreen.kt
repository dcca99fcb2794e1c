/*
 * Builds the survey question screen in Compose. surveyRoute collects SurveyViewModel's ui state
 * and passes it to surveyContent, along with view-model methods as callbacks; surveyContent
 * renders the current question through SurveyTemplate and reports user actions back. Effects keyed
 * on the state turn its flags into next-question and navigation calls. Screen-local state links
 * the visual pieces: the header's measured bottom edge positions the research tooltip, and two
 * boolean flags, set by a header tap or the tooltip's button, control the tooltip, the "Responses
 * from others" title and a modal bottom sheet.
 */
package survey2

import analytics.TrackScreenView
import android.content.Context
import app.buttons.PrimaryButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import Z.call
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.hilt.navigation.compose.hiltViewModel
import app.survey3.ButtonSize
import canvas.DrawCanvas
import text.AppText
import containers.responsesContainer
import controllers.SystemBarsController
import dimens.scaledDp
import dimens.scaledSp
import effects.animateAppearance
import effects.blurEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalSystemBarsController
import app.onboarding.SurveyTemplateState
import template.BackClickHandler
import template.SurveyTemplate
import theme.appColors
import theme.appTypography

/**
 * Duration in milliseconds of the survey blur animation and of the full-screen box fade in
 * surveyContent, since tween takes milliseconds.
 */
const val animationDuration = 750

/**
 * Works out to 750 + 5400 + 750 = 6900 milliseconds, and is a Long because the 5400L term widens
 * the sum.
 */
val totalAnimationDuration = animationDuration + 5400L + animationDuration

// Initial value, in pixels, of the offset at which the research tooltip is placed
val bottomInset = Offset.Zero.y

/**
 * Draws a small triangle above a rounded card that holds the explanation text and an OK button.
 * The triangle and the card fill share backgroundColor, so they read as one shape, and onClick is
 * called only by the OK button.
 */
@Composable
fun researchLinkTooltip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = appColors().surface,
) {
    // Remembered so the disabled clickable on the card receives the same lambda instance on every
    // recomposition.
    val noOpClick = remember<() -> Unit> { {} }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arrow pointing up from the card towards the link it explains
        DrawCanvas(
            modifier = Modifier.size(width = scaledDp(12), height = scaledDp(8)),
            onDraw = {
                val path = Path().apply {
                    // The apex sits at the top middle of the 12 by 8 canvas and the base runs
                    // along the bottom edge, so the wide side meets the card's top edge.
                    moveTo(size.width / 2f, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                drawPath(path = path, color = backgroundColor)
            }
        )
        // Modifier order matters here: the 54 dp horizontal padding comes before background, so it
        // narrows the card away from the screen edges, while the later 16 and 12 dp paddings sit
        // inside the filled shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(54))
                .clickable(enabled = false, onClick = noOpClick)
                .background(backgroundColor, RoundedCornerShape(scaledDp(14)))
                .padding(horizontal = scaledDp(16))
                .padding(top = scaledDp(16), bottom = scaledDp(12)),
            verticalArrangement = Arrangement.spacedBy(scaledDp(10)),
            horizontalAlignment = Alignment.End
        ) {
            AppText(
                text = "Tap this link to explore the research behind each Vita Gauge question",
                modifier = Modifier,
                color = appColors().onSurface,
                fontSize = scaledSp(12),
                lineHeight = scaledSp(17),
                style = appTypography().body
            )
            PrimaryButton(
                text = "OK",
                onClick = onClick,
                modifier = Modifier,
                size = ButtonSize.Small
            )
        }
    }
}

/**
 * Emits the title, a spacer and the rows column as siblings with no wrapping layout, so the
 * caller's layout arranges them. The modifier parameter applies only to the title.
 */
@Composable
fun othersResponsesList(
    selectedResponseId: Int?,
    responses: ImmutableList<SurveyResponse>,
    showPercentages: Boolean,
    enabled: Boolean,
    isAnswered: Boolean,
    titleAlpha: () -> Float,
    onResponseClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The alpha is read inside graphicsLayer through the titleAlpha lambda, so a new result is
    // picked up when the layer draws, without recomposing this function.
    AppText(
        text = "Responses from others",
        modifier = modifier
            .graphicsLayer { alpha = titleAlpha() }
            .padding(start = scaledDp(42)),
        color = appColors().secondaryText,
        fontSize = scaledSp(12),
        style = appTypography().body
    )
    Spacer(Modifier.height(scaledDp(13)))
    Column(
        modifier = Modifier
            .responsesContainer()
            .padding(PaddingValues(start = scaledDp(40), end = scaledDp(40), bottom = scaledDp(6))),
        verticalArrangement = Arrangement.spacedBy(scaledDp(8))
    ) {
        for (index in responses.indices) {
            val response = responses[index]
            // Remembered per response id and callback, so each row gets a click lambda that
            // already carries its own id and is not rebuilt on every recomposition.
            val onClick = remember<() -> Unit>(response.id, onResponseClick) { { onResponseClick(response.id) } }
            val isSelected = remember(selectedResponseId) {
                selectedResponseId != null && selectedResponseId == response.id
            }
            // animateAppearance receives a delay that grows by 50 per row: the first row gets 0
            // and the fourth gets 150.
            SurveyResponseItem(
                response.text,
                response.percentage,
                onClick,
                Modifier
                    .fillMaxWidth()
                    .animateAppearance(responses, index * 50),
                isSelected,
                showPercentages,
                enabled
            )
        }
    }
}

/**
 * Everything shown comes from state, and every change goes out through the callbacks. The
 * exceptions are the header position and the tooltip and sheet flags, which this composable keeps
 * itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun surveyContent(
    state: SurveyScreenUiState,
    onLaunched: () -> Unit,
    onInitialBackClick: () -> Unit,
    onBackClick: () -> Unit,
    onResponseClick: (Int) -> Unit,
    onMoveToNextQuestion: () -> Unit,
    onSurveyResultsSaved: () -> Unit,
    onSkipSurvey: () -> Unit,
    onPromptPushNotifications: () -> Unit,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    systemBarsController: SystemBarsController = LocalSystemBarsController.current,
    context: Context = LocalContext.current,
    density: Density = LocalDensity.current,
) {
    TrackScreenView("Survey")

    // The handler receives the flag, and the body checks it again, so onInitialBackClick runs only
    // while the state allows returning to the last question.
    BackClickHandler(state.canMoveToLastQuestion) {
        if (state.canMoveToLastQuestion) onInitialBackClick()
    }

    // Keyed on Unit, so onLaunched runs once when this composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onLaunched()
    }

    // Restarts whenever an unequal state arrives. The three checks are independent, so a state
    // with several flags set fires every matching callback, in this order.
    LaunchedEffect(state) {
        if (state.shouldMoveToNextQuestion) onMoveToNextQuestion()
        if (state.areSurveyResultsSaved) onSurveyResultsSaved()
        if (state.shouldPromptPushNotifications) onPromptPushNotifications()
    }

    // The caller's modifier goes first, then the background colour and full size; both branches
    // below use this modifier.
    val contentModifier = modifier.then(
        Modifier
            .background(appColors().background)
            .fillMaxSize()
    )
    val question = state.currentQuestion

    if (question != null) {
        // When animateTransition becomes true, alpha falls linearly from 1 to 0 over 250 ms, and
        // it returns to 1 once the flag clears. Row clicks are disabled for the same period
        // through enabled below.
        val contentAlpha by animateFloatAsState(
            targetValue = if (state.animateTransition) 0F else 1F,
            animationSpec = tween(durationMillis = 250, easing = LinearEasing),
            label = "Screen alpha"
        )
        Box(
            modifier = contentModifier.graphicsLayer { alpha = contentAlpha },
            contentAlignment = Alignment.Center
        ) {
            // Holds the header's bottom edge in root coordinates, in pixels. It starts at
            // bottomInset (0) until the first layout pass reports the real position.
            val greenScale = remember { mutableFloatStateOf(bottomInset) }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            // While true, the modal bottom sheet below is shown. A header tap sets it, and the
            // sheet's dismiss request or its OK button clears it.
            val allowBackClicks = remember {
                mutableStateOf(false)
            }

            // While true, the tooltip is hidden and the responses title is opaque; nothing in this
            // function resets it to false.
            val allowResponseClicks = remember {
                mutableStateOf(false)
            }

            // The blur target is 12 scaled dp while state.isBlurred and 0 otherwise. It is
            // animated over animationDuration and read lazily by blurEffect through blur.value.
            val imageBlurRadius = if (state.isBlurred) {
                scaledDp(12)
            } else {
                scaledDp(0)
            }
            val blur = animateDpAsState(
                targetValue = imageBlurRadius,
                animationSpec = tween(animationDuration),
                label = "Survey Screen - Survey Blur"
            )

            // The last SurveyTemplateState argument is false while the state is submitting or
            // loading; for example, isLoading true gives false.
            SurveyTemplate(
                config = SurveyTemplateState(
                    question.caption,
                    question.headline,
                    question.illustration,
                    state.canMoveToLastQuestion,
                    !(state.isSubmitting || state.isLoading)
                ),
                modifier = Modifier.blurEffect(context) { blur.value },
                backgroundColor = appColors().accent,
                onBackClick = {
                    if (state.canMoveToLastQuestion) onInitialBackClick() else onBackClick()
                },
                showCloseButton = false,
                header = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                greenScale.floatValue = coordinates.boundsInRoot().bottom
                            }
                            .clickable(enabled = state.showResearchTooltip) {
                                // The header is clickable only while the tooltip is offered, and a
                                // tap sets both flags: the tooltip fades out, the title appears
                                // and the sheet opens.
                                allowResponseClicks.value = true
                                allowBackClicks.value = true
                            }
                    )
                },
                content = {
                    val displayedQuestion = state.currentQuestion
                    if (displayedQuestion != null) {
                        // Reads state.currentQuestion again inside the slot. Percentages appear
                        // only once a response has been selected, and rows ignore clicks during
                        // the fade transition.
                        othersResponsesList(
                            selectedResponseId = displayedQuestion.responseSelectedId,
                            responses = displayedQuestion.responses,
                            showPercentages = displayedQuestion.responseSelectedId != null,
                            enabled = !state.animateTransition,
                            isAnswered = displayedQuestion.responseSelectedId != null,
                            titleAlpha = { if (allowResponseClicks.value) 1f else 0f },
                            onResponseClick = onResponseClick
                        )
                    }
                },
                illustration = question.illustration
            )

            // Converts the pixel edge to dp with the current density, so the tooltip's arrow
            // starts at the header's bottom; for example, 630 px at density 3 gives 210 dp.
            val tooltipTopPadding = remember(greenScale.floatValue) {
                with(density) { greenScale.floatValue.toDp() }
            }
            // Visible only while the state offers the tooltip and neither the header tap nor the
            // tooltip's OK button has set allowResponseClicks.
            AnimatedVisibility(
                visible = !allowResponseClicks.value && state.showResearchTooltip,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = tooltipTopPadding),
                enter = fadeIn(tween(250)),
                exit = fadeOut(tween(250))
            ) {
                // Sets only allowResponseClicks, so the title appears and the tooltip hides
                // without opening the sheet.
                researchLinkTooltip(onClick = { allowResponseClicks.value = true })
            }

            // An empty full-size box that fades in and out over the same duration as the blur.
            AnimatedVisibility(
                visible = state.isBlurred,
                enter = fadeIn(tween(animationDuration)),
                exit = fadeOut(tween(animationDuration))
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }

            if (allowBackClicks.value) {
                // Because the effect sits inside the if, it enters composition when the sheet
                // opens. Its onDispose runs when the flag turns false and the branch leaves
                // composition, so onSheetShown and onSheetHidden come in pairs.
                DisposableEffect(Unit) {
                    systemBarsController.onSheetShown()
                    onDispose { systemBarsController.onSheetHidden() }
                }
                ModalBottomSheet(
                    onDismissRequest = { allowBackClicks.value = false },
                    modifier = Modifier,
                    sheetState = sheetState,
                    containerColor = appColors().surface
                ) {
                    PrimaryButton(
                        text = "OK",
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion also runs if the hide coroutine is cancelled.
                                // The isVisible check removes the sheet only when it actually
                                // ended hidden.
                                if (!sheetState.isVisible) allowBackClicks.value = false
                            }
                        },
                        modifier = Modifier.padding(scaledDp(16)),
                        size = ButtonSize.Small
                    )
                }
            }
        }
    } else {
        // With no current question, only the background-filled box appears, though the launch and
        // state effects above still run.
        Box(modifier = contentModifier)
    }
}

@Composable
fun surveyRoute(
    onBackClick: () -> Unit,
    onSurveyResultsSaved: () -> Unit,
    onPromptPushNotifications: () -> Unit,
    viewModel: SurveyViewModel = hiltViewModel(),
) {
    // collectAsState triggers a recomposition for each new value emitted by uiState.
    val state by viewModel.uiState.collectAsState()
    // Both wrappers call onNavigationHandled on the view model before passing control to the outer
    // navigation callback.
    val onResultsSaved = remember<() -> Unit> {
        {
            viewModel.onNavigationHandled()
            onSurveyResultsSaved()
        }
    }
    val onPushPrompt = remember<() -> Unit> {
        {
            viewModel.onNavigationHandled()
            onPromptPushNotifications()
        }
    }
    // Connects the view model to the stateless body: launch starts the view model, back goes to
    // moveToLastQuestionIfApplies, and row clicks update the selected response id.
    surveyContent(
        state = state,
        onLaunched = viewModel::start,
        onInitialBackClick = viewModel::moveToLastQuestionIfApplies,
        onBackClick = onBackClick,
        onResponseClick = viewModel::updateCurrentQuestionResponseIdSelected,
        onMoveToNextQuestion = viewModel::moveToTheNextQuestionIfApplies,
        onSurveyResultsSaved = onResultsSaved,
        onSkipSurvey = viewModel::skipSurvey,
        onPromptPushNotifications = onPushPrompt,
        modifier = Modifier
    )
}

/** SurveyScreenContent's names of surveyContent's systemBarsController and density types. */
typealias ScreenCallbacks = SystemBarsController
/**
 * Navigator is only another name for Density, so a Navigator? argument is a nullable Density.
 */
typealias Navigator = Density

/** surveyContent in the compiled shape its restart block (SurveyScreenContent) calls (the JVM name is the composable's own). */
@JvmName("surveyContentRestart")
fun surveyContent(
    state: SurveyScreenUiState, onLaunched: () -> Unit, onBackClick: () -> Unit, onInitialBackClick: () -> Unit,
    onResponseClick: (Int) -> Unit, onResponseSaved: () -> Unit, onSurveyResultsSaved: () -> Unit, onSkipSurvey: () -> Unit,
    onPromptPushNotifications: () -> Unit, theme: Modifier, scope: CoroutineScope, callbacks: ScreenCallbacks, context: Context,
    navigator: Navigator?, composer: Composer?, changed: Int, changed1: Int, changed2: Int,
) = composer!!.call {
    // Forwards positionally to the composable overload, reordering its own onBackClick and
    // onInitialBackClick into the composable's order. onResponseSaved lands on
    // onMoveToNextQuestion, and a null navigator becomes LocalDensity.current.
    surveyContent(state, onLaunched, onInitialBackClick, onBackClick, onResponseClick, onResponseSaved, onSurveyResultsSaved,
        onSkipSurvey, onPromptPushNotifications, theme, scope, callbacks, context, navigator ?: LocalDensity.current)
}
