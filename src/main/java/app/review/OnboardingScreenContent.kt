/*
 * Renders one of five onboarding sections in a column: sheet action buttons, an info link under a
 * survey question, the info sheet body, an age field, or a first-name field with an animated hint.
 * Each public constructor places its arguments into four untyped slots in its own order. invoke
 * then casts them back in the branch chosen by kind, so a constructor and its branch must agree on
 * which slot holds what. Callbacks built from these values are wrapped in remember, so
 * recomposition reuses them instead of allocating new ones.
 */
package app.review

import Z.c0_2
import android.support.v4.media.session.b_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.age.AgeInputState
import app.common.ValueCallback
import app.components.OnboardingTextField
import app.content.ContentBlock
import app.design.FieldStyle
import app.design.LinkSize
import app.dialogs.SheetActions
import app.dimens.scaledDp
import app.info.InfoSheetContent
import app.input.InputHint
import app.input.InputShapes
import app.insets.bottomInset
import app.name.FirstNameState
import app.sheet.SheetHideAction
import app.survey.SheetCloseAction
import app.survey.SurveyState
import app.theme.appColors
import app.theme.appTypography
import kotlinx.coroutines.CoroutineScope

/**
 * The same slot carries different values per kind. For example, content is the SheetState for kind
 * 0 but the done callback for kinds 3 and above.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OnboardingScreenContent private constructor(
    private val kind: Int,
    private val config: Any?,
    private val content: Any?,
    private val callback: Any?,
    private val stateHolder: Any?,
) : @Composable (ColumnScope) -> Unit {

    /**
     * Kind 0 stores onResult in callback and visibleState in stateHolder.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: SheetState,
        onResult: Function1<*, *>,
        visibleState: MutableState<*>,
    ) : this(0, scope, sheetState, onResult, visibleState)

    /**
     * Kind 1 stores positionState in content and swaps the two states: infoShown goes into
     * callback and infoVisible into stateHolder.
     */
    constructor(
        survey: SurveyState,
        positionState: c0_2,
        infoVisible: MutableState<*>,
        infoShown: MutableState<*>,
    ) : this(1, survey, positionState, infoShown, infoVisible)

    /**
     * Kind 2 puts scope and sheetState in the same slots kind 0 uses, and moves survey into
     * callback.
     */
    constructor(
        survey: SurveyState,
        scope: CoroutineScope,
        sheetState: SheetState,
        visibleState: MutableState<*>,
    ) : this(2, scope, sheetState, survey, visibleState)

    /**
     * Shared by both text fields: onDone lands in content, onValueChange in callback and
     * focusRequester in stateHolder. kind passes through unchanged, so 3 picks the age branch and
     * any value outside 0 to 3 picks the first-name branch.
     */
    constructor(
        inputState: Any?,
        onValueChange: (String) -> Unit,
        onDone: () -> Unit,
        focusRequester: FocusRequester,
        kind: Int,
    ) : this(kind, inputState, onDone, onValueChange, focusRequester)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Each branch casts the slots back to the types its constructor stored. A mismatch throws
        // ClassCastException during composition.
        when (kind) {
            0 -> {
                val coroutineScope = config as CoroutineScope
                val sheetState = content as SheetState
                val visibleState = stateHolder as MutableState<*>
                // Keyed only on scope and sheetState, so a new visibleState by itself does not
                // rebuild the dismiss action.
                val onDismiss = remember(coroutineScope, sheetState) {
                    SheetHideAction(coroutineScope, sheetState, visibleState, 1)
                }
                val onResult = callback as Function1<*, *>
                // Confirm and cancel differ only in the leading argument, 0 versus 1. Both are
                // rebuilt when onResult, the scope or the sheet state changes.
                val onConfirm = remember(onResult, coroutineScope, sheetState) {
                    SheetResultAction(0, coroutineScope, sheetState, visibleState, onResult)
                }
                val onCancel = remember(onResult, coroutineScope, sheetState) {
                    SheetResultAction(1, coroutineScope, sheetState, visibleState, onResult)
                }
                // Adds a 24 scaled-dp gap above the buttons and whatever bottomInset() returns
                // below them.
                val modifier = Modifier
                    .padding(top = scaledDp(24))
                    .padding(bottom = bottomInset())
                SheetActions(onDismiss, onConfirm, onCancel, modifier)
            }

            1 -> {
                Spacer(Modifier.height(scaledDp(8)))
                val survey = config as SurveyState
                val question = survey.question
                // An empty infoText falls back to the fixed label. Any non-empty text is shown as
                // it is.
                val actionText = if (question.infoText.isNotEmpty()) question.infoText else "Why this matters"
                val size = LinkSize.Small
                val color = appColors().secondaryText.copy(alpha = 0.6f)
                val icon = question.infoIcon
                val style = appTypography().body
                val paddedModifier = Modifier.padding(horizontal = scaledDp(36))
                // These two remember calls have no keys, so the positioning callback and the
                // toggle action keep the content and state slots captured on first composition,
                // even if the slots change later.
                val onPositioned = remember { ValueCallback(content as c0_2, 10) }
                val modifier = androidx.compose.ui.layout.a_2.d(paddedModifier, onPositioned)
                val onClickRequest = remember {
                    StateToggleAction(5, stateHolder as MutableState<*>, callback as MutableState<*>)
                }
                // Receives the chosen label, the remembered toggle as its click handler, the
                // positioned modifier, the question's icon, survey.infoTint, LinkSize.Small, the
                // faded color and the body style.
                b_2.h(
                    actionText, onClickRequest, modifier, icon, null, null, null, survey.infoTint, null, 0.0f,
                    size, color, false, style,
                )
            }

            // Fills the info sheet with the question's title, subtitle, description, illustration
            // and button text, and uses onClose as the button action.
            2 -> {
                val coroutineScope = config as CoroutineScope
                val sheetState = content as SheetState
                val visibleState = stateHolder as MutableState<*>
                // Unkeyed, so the close action keeps the scope, sheet state and visibility state
                // it captured first.
                val onClose = remember { SheetCloseAction(coroutineScope, sheetState, visibleState, 0) }
                val question = (callback as SurveyState).question
                val horizontalPadding = Modifier.padding(horizontal = scaledDp(32))
                val topPadding = scaledDp(24)
                val bottomGap = scaledDp(8)
                // The bottom padding is bottomInset() plus 8 scaled dp. For example, an inset of
                // 20.dp and a scaled gap of 8.dp give 28.dp.
                val modifier = horizontalPadding.padding(top = topPadding, bottom = bottomInset() + bottomGap)
                InfoSheetContent(
                    question.title,
                    question.subtitle,
                    question.description,
                    question.illustration,
                    question.buttonText,
                    onClose,
                    modifier,
                )
            }

            // Kind 3 shows the age field with a numeric keyboard.
            3 -> {
                Spacer(Modifier.height(scaledDp(16)))
                val age = config as AgeInputState
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                // Keyed on age alone, so a new done callback in content does not rebuild this
                // action.
                val onKeyboardAction = remember(age) { KeyboardAction(17, age, content as () -> Unit) }
                // The same action fills all six slots, so Done, Go, Next, Previous, Search and
                // Send all run one handler.
                val keyboardActions = KeyboardActions(
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                )
                val shape = InputShapes.Rounded
                val hint = InputHint()
                val textColor = appColors().primaryText
                val hintColor = appColors().secondaryText
                // The content callback goes to the field directly and also sits inside the
                // keyboard action above.
                OnboardingTextField(
                    age.age,
                    callback as (String) -> Unit,
                    content as () -> Unit,
                    Modifier,
                    age.label,
                    age.placeholder,
                    keyboardOptions,
                    keyboardActions,
                    shape,
                    decoration = hint,
                    focusRequester = stateHolder as FocusRequester,
                    testTag = "onboarding:ageInput",
                    textColor = textColor,
                    hintColor = hintColor,
                )
            }

            else -> {
                // This branch shows the first-name field with a text keyboard, then an animated
                // hint below it.
                Spacer(Modifier.height(scaledDp(16)))
                val firstName = config as FirstNameState
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                // Follows the age-field pattern: one action, keyed on firstName, used for every
                // IME action.
                val onKeyboardAction = remember(firstName) {
                    KeyboardAction(18, firstName, content as () -> Unit)
                }
                val keyboardActions = KeyboardActions(
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                    onKeyboardAction,
                )
                // Unlike the age field, no text or hint colors are passed, and the decoration is
                // FieldStyle.Plain rather than an InputHint.
                OnboardingTextField(
                    firstName.firstName,
                    callback as (String) -> Unit,
                    content as () -> Unit,
                    Modifier,
                    firstName.label,
                    firstName.placeholder,
                    keyboardOptions,
                    keyboardActions,
                    InputShapes.Rounded,
                    decoration = FieldStyle.Plain,
                    focusRequester = stateHolder as FocusRequester,
                    testTag = "onboarding:firstNameInput",
                )
                Spacer(Modifier.height(scaledDp(16)))
                // Called on the ColumnScope receiver, so the column variant runs. The hint expands
                // in when firstName.showHint becomes true and shrinks out when it turns false.
                scope.AnimatedVisibility(
                    visible = firstName.showHint,
                    modifier = Modifier.padding(horizontal = scaledDp(24)),
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                    content = ContentBlock(firstName, 14),
                )
            }
        }
    }
}
