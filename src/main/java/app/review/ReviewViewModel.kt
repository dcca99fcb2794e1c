package app.review

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import android.net.Uri
import app.model.Invitation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.math.roundToInt
import app.dispatch2.DataHolder
import app.repository.EvaluationHolder
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import app.flags2.TalmeRenJob as RemoteConfigHelper
import app.utility.AppUtility
import app.fenlerex.ui.StateUpdateFunction
import app.checklist.ui.MultiCaseAction
import icons.Icon
import kotlinx.collections.immutable.toPersistentList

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
  var actionJob: Job? = null
  /** ErrorFieldClearer's names of the invitation's job (its field 0) and the review submit's (field 1). */
  var currentJob: Job? by this::invitationJob
  var pendingJob: Job? by this::actionJob

  /** The names StateSyncCoroutine reads: the state, the remote flags and the holder of the stored preferences. */
  val uiState get() = uiStateFlow
  val featureFlags get() = remoteConfigHelper
  val dataStoreHolder get() = userActionService

  private var startJob: Job? = null

  /**
   * The screen's start (MultiCaseAction kind 4): StateSyncCoroutine (the face-aging flag and the review prompt
   * from the stored preferences), the user's name and survey results, then the review options, from the server;
   * once (a failed load leaves the cards unfilled, or the review prompt unshown).
   */
  fun start() {
    if (startJob == null) startJob = viewModelScope.launch {
      launch(block = StateSyncCoroutine(this@ReviewViewModel))
      runCatching { loadResults() }
      runCatching { loadReviewOptions() }
    }
  }

  /** The review prompt's options as the server sorts them; an option's image names its icon (none for a name the app doesn't know). */
  private suspend fun loadReviewOptions() {
    val options = answerService.getLevels().filterIsInstance<app.model.ReviewOption>().map { ReviewOption(it.id, Icon.fromValue(it.imageLink), it.label) }
    uiStateFlow.update { it.copy(reviewOptions = options.toPersistentList()) }
  }

  private suspend fun loadResults() {
    val server = userActionService.userRepository.appContext
    val user = server.fetchCurrentUser()
    val results = server.fetchSurveyResults()
    val age = results.age
    val left = results.yearsRemainingCurrent.roundToInt()
    val leftMax = results.yearsRemainingMax.roundToInt()
    // The stats count the years left: moons by the lunar month, weekends by the week.
    uiStateFlow.update {
      it.copy(
        userFirstName = user.firstName, currentAge = age, biologicalAge = results.biologicalAge.roundToInt(), healthScore = results.healthScore,
        peersPercentageHealthScore = results.percentile, dateToDie = results.deathDateCurrent, deathDateMax = results.deathDateMax,
        ageOfDeath = age + left, ageOfDeathMax = age + leftMax, ageOfDeathWithBetterHabits = age + leftMax, yearsLonger = (leftMax - left).toString(),
        yearsLeft = left, yearsLeftMax = leftMax, lifeComplete = age * 100 / maxOf(1, age + left), lifeCompleteMax = age * 100 / maxOf(1, age + leftMax),
        fullMoons = (left * 365.25 / 29.53).toInt(), fullMoonsMax = (leftMax * 365.25 / 29.53).toInt(), weekends = left * 52, weekendsMax = leftMax * 52,
      )
    }
  }

  /** A card saved for sharing goes with the invitation the server makes for its card and channel (ShareToAppCoroutine shares it); one at a time. */
  fun createInvitationToShare(card: ShareCard, target: ShareTarget, uri: Uri) {
    if (invitationJob != null) return
    invitationJob = viewModelScope.launch {
      uiStateFlow.update { it.copy(loadingInvitation = true) }
      // Shared without an invitation (no link in the text) when the server makes none with a link.
      val reply = runCatching { invitationService.shareInvitation(card.name, target.id) as JsonObject }.getOrNull()
      val invitation = reply?.takeIf { it["url"] != null }?.let { json ->
        fun text(key: String) = json[key]?.jsonPrimitive?.contentOrNull ?: ""
        Invitation(text("channel"), json["id"]!!.jsonPrimitive.int, text("code"), text("share_card"), text("url"), json["inviter_user_id"]!!.jsonPrimitive.int)
      }
      uiStateFlow.update { it.copy(loadingInvitation = false, invitationWithImageUri = Triple(invitation, target, uri)) }
    }
    invitationJob!!.invokeOnCompletion(ErrorFieldClearer(this, 0))
  }

  /** The pending share went out (MultiCaseAction 2). */
  fun clearInvitationWithImageUri() = MultiCaseAction(2, this)()

  /** The review prompt's submit: the option rated and the feedback written; one at a time. */
  fun onSubmitReviewClick(optionId: Int, reviewText: String) {
    StateUpdateFunction(this, 0)(optionId, reviewText)
  }
}
