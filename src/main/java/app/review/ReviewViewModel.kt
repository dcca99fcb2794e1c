package app.review

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dispatch2.DataHolder
import app.repository.EvaluationHolder
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.flags2.TalmeRenJob as RemoteConfigHelper
import app.utility.AppUtility

class ReviewViewModel(
  savedStateHandle: SavedStateHandle,
  private val appUtility: AppUtility,
  private val invitationService: InvitationService,
  private val userActionService: UserActionService,
  private val dataHolder: DataHolder,
  private val answerService: UserActionService,
  private val modelHolder: MultiTypeHolder,
  private val labelHolder: MultiTypeHolder,
  private val evaluationHolder: EvaluationHolder,
  private val recordService: UserActionService,
  private val remoteConfigHelper: RemoteConfigHelper,
  private val formService: UserActionService,
  val feedbackService: UserActionService,
  private val setLevelService: UserActionService,
  private val ioDispatcher: CoroutineDispatcher,
  private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
  /**
   * Both keys must be in the saved state; requireNotNull throws when either is missing, so the
   * view model cannot be built without them.
   */
  val uiStateFlow = MutableStateFlow(
    ReviewScreenState(
      fromOnboardingArg = requireNotNull(savedStateHandle["fromOnboarding"]),
      forceReviewPromptArg = requireNotNull(savedStateHandle["forceReviewPrompt"]),
    ),
  )
  /**
   * Read-only view of the same state; writers go through uiStateFlow, which stays public so
   * extension functions like submitReview can update it.
   */
  val uiStateReadOnly = uiStateFlow.asStateFlow()
  /**
   * Each job slot holds at most one running task of its kind.
   */
  private var invitationJob: Job? = null
  private var talmeRenJob: Job? = null
  private var reviewJob: Job? = null

  /** The review prompt's submit: the option rated and the feedback written; one at a time. */
  fun onSubmitReviewClick(optionId: Int, reviewText: String) {
    if (reviewJob == null) {
      reviewJob = viewModelScope.launch { submitReview(optionId, reviewText) }
      reviewJob!!.invokeOnCompletion { reviewJob = null }
    }
  }
}
