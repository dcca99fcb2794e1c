/*
 * Drives a one-question-at-a-time survey through uiState. start loads the questions and resumes
 * where the stored preferences left off. Each answer replaces the current question's selection and
 * saves every selection to Room, and each forward move stores the position. The last step, or
 * skipping, completes the survey: it saves again, sends one question and response pair per stored
 * answer, then loads the summary into results, falling back to the server's answers when Room has
 * none. Every state change goes through update, and all I/O runs in viewModelScope with failures
 * only logged.
 */
package survey2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapping.ResponseMapper
import app.model.Question
import app.remote.RemoteDataSource
import app.survey.questions
import analytics3.AnalyticsHelper
import app.onboarding3.NotificationsHelper
import app.repository.EvaluationHolder
import app.repository.MultiTypeHolder
import app.repository.PageSource
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService
import app.survey.SurveyQuestions
import dispatch.DispatchProvider
import dispatch.SuggestionRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.survey2.QuestionWithResponses
import app.survey2.ResponseDao
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import survey3.RemoteSummaryResult
import timber.log.Timber
import app.survey2.Response as LocalResponse

/** The survey's result: the summary the server computed, and the responses as Room keeps them. */
data class SurveyResults(val summary: List<RemoteSummaryResult>, val responses: List<QuestionWithResponses>)

/**
 * The health survey's view model, written from its callers (the survey route, SurveyViewModelHandler
 * and the R8 frames of this package). The questions come from the survey resource; the answers are
 * kept in FenleRexDatabase (each answered question with the response chosen) and sent with the
 * survey's complete resource; the summary is the server's.
 */
class SurveyViewModel(
    savedStateHandle: SavedStateHandle,
    private val remoteDataSource: RemoteDataSource,
    private val responseDao: ResponseDao,
    /** The stored onboarding preferences: the question the survey was left at, and the questions answered. */
    private val preferences: PageSource? = null,
    private val notificationsHelper: NotificationsHelper? = null,
) : ViewModel() {
    /** The DI's call (DependencyProvider 35): the question repository holds the survey resource and the answers' store. */
    constructor(
        savedStateHandle: SavedStateHandle, analyticsHelper: AnalyticsHelper, questions: QuestionRepositoryProvider, questionHolder: MultiTypeHolder,
        pageSource: PageSource, actions: UserActionService, notificationsHelper: NotificationsHelper, reports: EvaluationHolder,
        suggestedQuestions: QuestionRepositoryProvider, suggestions: SuggestionRepository, refresher: UserActionService,
        dispatchProvider: DispatchProvider, dispatcher: CoroutineDispatcher,
    ) : this(savedStateHandle, (questions.questionRepository as SurveyQuestions).remote, (questions.questionRepository as SurveyQuestions).responses!!, pageSource, notificationsHelper)

    /**
     * Only forceDisplayBackArg comes from the saved-state handle (key forceDisplayBack, false when
     * absent); every other field keeps SurveyScreenUiState's defaults until start fills in the
     * questions.
     */
    val uiState = MutableStateFlow(SurveyScreenUiState(forceDisplayBackArg = savedStateHandle["forceDisplayBack"] ?: false))
    val results = MutableStateFlow<SurveyResults?>(null)

    /** The questions as the server sent them, by id. */
    private var questionsById = emptyMap<Int, Question>()

    /**
     * Loads the survey's questions, once. A survey left earlier (the push prompt comes before its
     * end) goes on at the question it was left at, with the answers kept on this device for the
     * questions the preferences mark answered; a survey left after its last answer completes.
     */
    fun start() {
        // The map is set only after a successful fetch, so a call made while the first load is
        // still running, or after one that found no questions, launches another load.
        if (questionsById.isNotEmpty()) return
        viewModelScope.launch {
            try {
                val survey = remoteDataSource.createSurvey(emptyMap())
                val questions = survey.questions()
                questionsById = questions.associateBy { it.id }
                // Null preferences or a null service leave nothing stored: there are no answered
                // ids and no resume point, so the survey opens at its first question with no
                // selections.
                val stored = preferences?.service?.userRepository?.deviceFlow?.first()
                val answered = stored?.questionAnsweredIds.orEmpty()
                // Only answers the preferences mark are restored, each as its question's first
                // stored response. For example, answered {3} with Room holding 3→17 and 5→21 gives
                // {3: 17}, and question 5 starts blank.
                val kept = responseDao.getQuestionsWithResponses().filter { it.question.id in answered }
                    .associate { it.question.id to it.responses.firstOrNull()?.id }
                // Uses the stored question if it is still in the survey, else the first question,
                // else 0 for an empty survey. For example, a stored 7 that the server no longer
                // sends falls back to the first question's id.
                val initial = questions.firstOrNull { it.id == stored?.lastQuestionIdLeftWith }?.id ?: questions.firstOrNull()?.id ?: 0
                uiState.update { state ->
                    state.copy(questions = questions.map { SurveyQuestion(it).copy(responseIdSelected = kept[it.id]) }.toImmutableList(),
                        currentQuestionId = initial, initialQuestionId = initial)
                }
                // A survey resumed on its last question, with that question already answered,
                // completes at once instead of asking again.
                if (uiState.value.currentQuestionMarked && uiState.value.isLastQuestion) complete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** Chooses [responseId] for the current question and keeps the answers; the screen then moves on. */
    fun updateCurrentQuestionResponseIdSelected(responseId: Int) {
        val state = uiState.value
        val question = state.currentQuestion ?: return
        if (!state.answerAllowed) return
        // enableAnswer goes false for the duration of the save. The job's completion goes to
        // SurveyViewModelHandler with kind 0, while complete's completion uses kind 1.
        uiState.update {
            it.copy(enableAnswer = false, validationText = null, questions = it.questions.map { q ->
                if (q.id == question.id) q.copy(responseIdSelected = responseId) else q
            }.toImmutableList())
        }
        // saveAnswers writes every answered question, not only this one, so each save rewrites the
        // whole set of current selections.
        viewModelScope.launch { saveAnswers() }.invokeOnCompletion(SurveyViewModelHandler(this, 0))
    }

    /**
     * Moves on if the current question is answered; after the last one the survey is complete. An
     * unanswered question is refused: it stays, with its validation text.
     */
    fun moveToTheNextQuestionIfApplies() {
        val state = uiState.value
        val question = state.currentQuestion ?: return
        // An unanswered question keeps the survey where it is and shows that question's validation
        // text.
        if (!state.currentQuestionMarked) {
            uiState.update { it.copy(responseSaved = null, validationText = question.validationText) }
            return
        }
        val next = state.nextQuestion
        // Before its end the survey asks once for notifications; it goes on at this question after.
        if (next == null && notificationsHelper?.canRequestPermission() == true) {
            // promptPushNotifications is a one-off signal that onNavigationHandled clears. The
            // current id is stored, so the next start resumes here and, since this question is
            // answered and last, completes.
            uiState.update { it.copy(responseSaved = null, promptPushNotifications = Unit) }
            viewModelScope.launch { saveProgress(question.id) }
            return
        }
        // On the last question with no prompt to show (no helper, or the permission cannot be
        // requested), the survey completes now.
        if (next == null) return complete()
        uiState.update { it.copy(responseSaved = null, enableAnswer = true, validationText = null, currentQuestionId = next.id, displayBackButton = true) }
        // The id stored is the one moved to, so a restart resumes at the question now on screen.
        viewModelScope.launch { saveProgress(next.id) }
    }

    /** Keeps the question the survey is at and the questions answered in the onboarding's preferences. */
    private suspend fun saveProgress(questionId: Int) {
        val actions = preferences?.service ?: return
        actions.setLevel(questionId)
        // Built from the in-memory state, so it includes answers made since the last save; for
        // example, questions 1 and 3 answered give {1, 3}.
        val answered = uiState.value.questions.filter { it.hasResponseIdSelected }.map { it.id }.toSet()
        // Reads the stored preferences and writes back a copy with only questionAnsweredIds
        // replaced, so the other stored fields keep their values.
        actions.submitForm(actions.userRepository.deviceFlow.first().copy(questionAnsweredIds = answered))
    }

    /** Back to the previous question, if there is one. */
    fun moveToLastQuestionIfApplies() {
        // Only the in-memory position moves; the stored resume point stays where the last forward
        // step put it.
        val previous = uiState.value.previousQuestion ?: return
        uiState.update { it.copy(enableAnswer = true, validationText = null, currentQuestionId = previous.id) }
    }

    /** Leaves the survey with the answers given so far, sent as for a complete one. */
    fun skipSurvey() {
        // complete sends whatever answers exist, and sends nothing if none are stored.
        uiState.update { it.copy(loadingSkipSurvey = true) }
        complete()
    }

    /** The navigation the state asked for is done. */
    fun onNavigationHandled() = uiState.update { it.copy(responseSaved = null, surveyResultsSaved = null, promptPushNotifications = null) }

    /** Loads the result of the survey completed last. */
    fun loadResults() {
        viewModelScope.launch {
            try {
                fetchResults()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun complete() {
        // surveyCompleted is set before any I/O and stays set even if the save or the send below
        // fails.
        uiState.update { it.copy(responseSaved = null, enableAnswer = false, surveyCompleted = true) }
        viewModelScope.launch {
            try {
                saveAnswers()
                val answers = responseDao.getQuestionsWithResponses()
                // With no stored answers there is no survey id, so nothing is sent and results is
                // not loaded.
                val surveyId = answers.firstOrNull()?.question?.surveyId ?: return@launch
                // One entry per stored response: question 3 answered with response 17 gives
                // {question_id=3, response_id=17}. After saveAnswers, each question has exactly
                // one response.
                remoteDataSource.fetchSurveyResults(surveyId, answers.flatMap { answer ->
                    answer.responses.map { mapOf("question_id" to answer.question.id, "response_id" to it.id) }
                })
                fetchResults()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }.invokeOnCompletion(SurveyViewModelHandler(this, 1))
    }

    /** The answered questions, each with only the response chosen, replace the answers kept. */
    private suspend fun saveAnswers() {
        // Unanswered questions are dropped, as are ids missing from questionsById, which is empty
        // before start has loaded. For example, question 4 with responses 10, 11 and 12, and 11
        // chosen, becomes question 4 with [11].
        val answered = uiState.value.questions.mapNotNull { q ->
            val chosen = q.responseIdSelected ?: return@mapNotNull null
            questionsById[q.id]?.let { question -> question.copy(responses = question.responses.filter { it.id == chosen }) }
        }
        val responses = mutableListOf<LocalResponse>()
        responseDao.saveResponses(ResponseMapper(answered, responses), responses)
    }

    private suspend fun fetchResults() {
        // Room keeps only the answers given on this device; a user who answered elsewhere has them on the server.
        val responses = responseDao.getQuestionsWithResponses().ifEmpty { answersOnServer() }
        // The survey id comes from the first answer; with neither local nor server answers,
        // results is left unchanged.
        val surveyId = responses.firstOrNull()?.question?.surveyId ?: return
        // Summary and responses are set together as one value, so the screen never shows one
        // without the other.
        results.value = SurveyResults(remoteDataSource.fetchSummaryResults(surveyId), responses)
    }

    /** The survey's questions the user answered on the server (the health profile's current value of each), as Room keeps them. */
    private suspend fun answersOnServer(): List<QuestionWithResponses> {
        // Maps each survey question id to its current value text; if two items name the same
        // question, the later one wins.
        val chosen = remoteDataSource.fetchCalneTecCategories().flatMap { it.items }.associate { it.surveyQuestionId to it.currentValue }
        // The survey is fetched again, and each question keeps only the responses whose text
        // equals that value. For example, value "B" among "A" and "B" keeps "B", and questions
        // with no match are dropped.
        val answered = remoteDataSource.createSurvey(emptyMap()).questions()
            .map { q -> q.copy(responses = q.responses.filter { it.text == chosen[q.id] }) }.filter { it.responses.isNotEmpty() }
        val responses = mutableListOf<LocalResponse>()
        // The responses ResponseMapper leaves in the list are grouped back under their question by
        // questionCreatorId.
        return ResponseMapper(answered, responses).map { q -> QuestionWithResponses(q, responses.filter { it.questionCreatorId == q.id }) }
    }
}
