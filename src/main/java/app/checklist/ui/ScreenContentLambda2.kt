/*
 * Holds the arguments of one of four screens and replays them into that screen's composable when
 * it is invoked with a Composer. Each constructor fixes kind to 0–3 and spreads its arguments over
 * a shared set of fields. The matching branch of invoke casts each field back to the type that
 * constructor stored. The same field therefore holds different types for each kind: state, for
 * example, is a UI state for kinds 0–2 but a click callback for kind 3.
 */
package app.checklist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.screen.ChatScreenUiState
import app.chat.ui.PagerTabsContent
import app.account2.AccountViewModel
import app.common.ScreenCallbacks
import app.common.ScreenLocals
import app.longevity.LandingLongevityPlanScreenUiState
import app.longevity.ui.ComposableScreens
import app.longevity.ui.PromptNotificationsNavigation
import app.navigation.documents.RoadMapScreen
import app.navigation.documents.spreadBits
import kotlinx.coroutines.CoroutineScope

// Recomposition callback that re-invokes one of four screens with its captured arguments, selected by kind.
class ScreenContentLambda2 : Function2<Any?, Any?, Unit> {
  /**
   * Selects the screen: 0 RoadMapScreen, 1 PagerTabsContent, 2 PromptNotificationsScreen, 3
   * AccountRoute. invoke sends any value other than 0–2 to AccountRoute, and the constructors only
   * ever set 0–3.
   */
  private val kind: Int

  /**
   * Typed Any because kinds 0–2 store a UI state here while kind 3 stores onHealthProfileClick.
   */
  private val state: Any

  private val primaryAction: Function0<Unit>

  private val secondaryAction: Function0<Unit>

  /**
   * Typed Function<*> because kinds 0 and 1 store one-argument callbacks here and kinds 2 and 3
   * store zero- or one-argument ones; invoke restores the arity by casting.
   */
  private val onDocumentsClick: Function<*>

  private val provider: Function<*>

  private val onPreviousClick: Function<*>

  /**
   * Every constructor stores its Modifier here, and invoke passes it to the screen unchanged.
   */
  private val onPageBack: Modifier

  /**
   * Holds ScreenCallbacks for kinds 0–2 and onUserSuccessfullyDeleted for kind 3.
   */
  private val callbackG: Any

  /**
   * Screen flags captured at construction; invoke ORs in bit 0 before passing them through
   * spreadBits.
   */
  private val changed: Int

  /**
   * Passed to the screen as given, with no change.
   */
  private val changedMask: Int

  /**
   * Holds the CoroutineScope for kinds 0 and 2, onBackClick for kind 1 and onUserReadyToLogOut for
   * kind 3.
   */
  private val callbackK: Any

  /**
   * Holds ScreenLocals for kind 0, onSendMessageClick for kind 1, onContentUnlocked for kind 2 and
   * the AccountViewModel for kind 3.
   */
  private val callbackL: Any

  /**
   * Kind 0 stores onLaunched in secondaryAction. The three SurveyAnswers callbacks go into the
   * three Function<*> fields in the order invoke reads them back.
   */
  constructor(
    uiState: ScreenState,
    onBackClick: Function0<Unit>,
    onRemoveItem: Function1<SurveyAnswers, Unit>,
    onCompleteItemClick: Function1<SurveyAnswers, Unit>,
    onAddItemClick: Function1<SurveyAnswers, Unit>,
    onLaunched: Function0<Unit>,
    modifier: Modifier,
    scope: CoroutineScope,
    callbacks: ScreenCallbacks,
    locals: ScreenLocals,
    changed: Int,
    changedMask: Int,
  ) : super() {
    kind = 0
    state = uiState
    primaryAction = onBackClick
    onDocumentsClick = onRemoveItem
    provider = onCompleteItemClick
    onPreviousClick = onAddItemClick
    secondaryAction = onLaunched
    onPageBack = modifier
    callbackK = scope
    callbackG = callbacks
    callbackL = locals
    this.changed = changed
    this.changedMask = changedMask
  }

  /**
   * Kind 1 puts its zero-argument onBackClick and onSendMessageClick into the Any fields callbackK
   * and callbackL. The two Int? callbacks go to provider and onPreviousClick.
   */
  constructor(
    uiState: ChatScreenUiState,
    onLaunched: Function0<Unit>,
    onDispose: Function0<Unit>,
    onBackClick: Function0<Unit>,
    onTextInputChange: Function1<String, Unit>,
    onSendMessageClick: Function0<Unit>,
    onThumbDownClick: Function1<Int?, Unit>,
    onThumbUpClick: Function1<Int?, Unit>,
    modifier: Modifier,
    callbacks: ScreenCallbacks,
    changed: Int,
    changedMask: Int,
  ) : super() {
    kind = 1
    state = uiState
    primaryAction = onLaunched
    secondaryAction = onDispose
    callbackK = onBackClick
    onDocumentsClick = onTextInputChange
    callbackL = onSendMessageClick
    provider = onThumbDownClick
    onPreviousClick = onThumbUpClick
    onPageBack = modifier
    callbackG = callbacks
    this.changed = changed
    this.changedMask = changedMask
  }

  /**
   * Kind 2 stores the CoroutineScope after the callbacks, matching the argument order
   * PromptNotificationsScreen expects in invoke.
   */
  constructor(
    uiState: LandingLongevityPlanScreenUiState,
    onBackClick: Function0<Unit>,
    onPrimaryClick: Function0<Unit>,
    onSecondaryClick: Function0<Unit>,
    onLaunched: Function0<Unit>,
    onStartFromBeginningClick: Function0<Unit>,
    onContentUnlocked: Function0<Unit>,
    modifier: Modifier,
    callbacks: ScreenCallbacks,
    scope: CoroutineScope,
    changed: Int,
    changedMask: Int,
  ) : super() {
    kind = 2
    state = uiState
    primaryAction = onBackClick
    secondaryAction = onPrimaryClick
    onDocumentsClick = onSecondaryClick
    provider = onLaunched
    onPreviousClick = onStartFromBeginningClick
    callbackL = onContentUnlocked
    onPageBack = modifier
    callbackG = callbacks
    callbackK = scope
    this.changed = changed
    this.changedMask = changedMask
  }

  /**
   * Kind 3 has no UI state, so its eight callbacks and the view model fill every field, state
   * included.
   */
  constructor(
    onAskQuestionClick: Function0<Unit>,
    onCardClick: Function1<String, Unit>,
    onDocumentsClick: Function0<Unit>,
    onHealthProfileClick: Function0<Unit>,
    onMySubscriptionClick: Function0<Unit>,
    onShareSurveyResultsClick: Function0<Unit>,
    onUserReadyToLogOut: Function0<Unit>,
    onUserSuccessfullyDeleted: Function0<Unit>,
    modifier: Modifier,
    viewModel: AccountViewModel,
    changed: Int,
    changedMask: Int,
  ) : super() {
    kind = 3
    primaryAction = onAskQuestionClick
    // The parameter onDocumentsClick shadows the field, so this. is needed here to store
    // onCardClick in the field.
    this.onDocumentsClick = onCardClick
    // The bare name here is the constructor parameter, which ends up in secondaryAction.
    secondaryAction = onDocumentsClick
    state = onHealthProfileClick
    provider = onMySubscriptionClick
    onPreviousClick = onShareSurveyResultsClick
    callbackK = onUserReadyToLogOut
    callbackG = onUserSuccessfullyDeleted
    onPageBack = modifier
    callbackL = viewModel
    this.changed = changed
    this.changedMask = changedMask
  }

  /**
   * p1 must be a Composer and p2 an Int. p2 is only cast and never used, because the flags passed
   * on come from the stored fields.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val composer = p1 as Composer
        (p2 as Int)
        val uiState = state as ScreenState
        val onBackClick = primaryAction
        val onRemoveItem = onDocumentsClick as Function1<SurveyAnswers, Unit>
        val onCompleteItemClick = provider as Function1<SurveyAnswers, Unit>
        val onAddItemClick = onPreviousClick as Function1<SurveyAnswers, Unit>
        val onLaunched = secondaryAction
        // OR-ing 1 always sets bit 0, so stored flags of 6 reach spreadBits as 7.
        RoadMapScreen(uiState, onBackClick, onRemoveItem, onCompleteItemClick, onAddItemClick, onLaunched, onPageBack, callbackK as CoroutineScope, callbackG as ScreenCallbacks, callbackL as ScreenLocals, composer, spreadBits(changed or 1), changedMask)
      }
      1 -> {
        val composer = p1 as Composer
        (p2 as Int)
        val uiState = state as ChatScreenUiState
        val onLaunched = primaryAction
        val onDispose = secondaryAction
        val onBackClick = callbackK as Function0<Unit>
        val onTextInputChange = onDocumentsClick as Function1<String, Unit>
        val onSendMessageClick = callbackL as Function0<Unit>
        val onThumbDownClick = provider as Function1<Int?, Unit>
        val onThumbUpClick = onPreviousClick as Function1<Int?, Unit>
        // Argument order matches the kind-1 constructor, with onBackClick and onSendMessageClick
        // recovered from the Any fields.
        PagerTabsContent(uiState, onLaunched, onDispose, onBackClick, onTextInputChange, onSendMessageClick, onThumbDownClick, onThumbUpClick, onPageBack, callbackG as ScreenCallbacks, composer, spreadBits(changed or 1), changedMask)
      }
      2 -> {
        val composer = p1 as Composer
        (p2 as Int)
        val longevityPlanScreen = state as LandingLongevityPlanScreenUiState
        val onSecondaryClick = onDocumentsClick as Function0<Unit>
        val onLaunched = provider as Function0<Unit>
        val onStartFromBeginningClick = onPreviousClick as Function0<Unit>
        val onContentUnlocked = callbackL as Function0<Unit>
        // primaryAction and secondaryAction are passed uncast because both fields are already
        // typed Function0<Unit>.
        PromptNotificationsNavigation.PromptNotificationsScreen(longevityPlanScreen, primaryAction, secondaryAction, onSecondaryClick, onLaunched, onStartFromBeginningClick, onContentUnlocked, onPageBack, callbackG as ScreenCallbacks, callbackK as CoroutineScope, composer, spreadBits(changed or 1), changedMask)
      }
      else -> {
        val composer = p1 as Composer
        (p2 as Int)
        val onAskQuestionClick = primaryAction
        // Until the next line declares a local of the same name, onDocumentsClick still means the
        // field, which holds onCardClick for kind 3.
        val onCardClick = onDocumentsClick as Function1<String, Unit>
        // From here on, onDocumentsClick is this local, taken from secondaryAction.
        val onDocumentsClick = secondaryAction
        val onHealthProfileClick = state as Function0<Unit>
        val onMySubscriptionClick = provider as Function0<Unit>
        val onShareSurveyResultsClick = onPreviousClick as Function0<Unit>
        val onUserReadyToLogOut = callbackK as Function0<Unit>
        val onUserSuccessfullyDeleted = callbackG as Function0<Unit>
        // The view model is recovered from callbackL, the only field where kind 3 stores it.
        ComposableScreens.AccountRoute(onAskQuestionClick, onCardClick, onDocumentsClick, onHealthProfileClick, onMySubscriptionClick, onShareSurveyResultsClick, onUserReadyToLogOut, onUserSuccessfullyDeleted, onPageBack, callbackL as AccountViewModel, composer, spreadBits(changed or 1), changedMask)
      }
    }
  }
}
