/*
 * Holds the survey screen's immutable state and derives from it what the screen shows. The current
 * question is looked up by currentQuestionId in questions, and the next, previous, first and last
 * flags follow from its index. Each Unit? field is a signal: a non-null value means the event
 * happened, and the flags below turn it into a boolean.
 */
package survey2

import app.survey.ExerciseQuestionnaires
import ef.toCategoryNames
import xe.CategoryNames
import ye.CategoryList

data class SurveyScreenUiState(
    val forceDisplayBackArg: Boolean,
    val responseSaved: Unit? = null,
    val enableAnswer: Boolean = true,
    val animationCompleted: Unit? = null,
    val questions: CategoryNames<SurveyQuestion> = CategoryList.EMPTY,

    val currentQuestionId: Int = 0,
    val displayBackButton: Boolean = false,
    val animateTransition: Boolean = false,
    val surveyCompleted: Boolean = false,
    val surveyResultsSaved: Unit? = null,
    val loadingSkipSurvey: Boolean = false,
    val promptPushNotifications: Unit? = null,
    val initialQuestionId: Int = 0,
    /** The current question's validation text, shown when it was left unanswered. */
    val validationText: String? = null,
) {
    /**
     * Back stays enabled while answering is disabled, even when no back button is displayed.
     */
    val backEnabled = displayBackButton || !enableAnswer
    val answerAllowed = enableAnswer

    /**
     * If no question has currentQuestionId, the first question is used, so this is null only when
     * questions is empty.
     */
    val currentQuestion = questions.firstOrNull {
        it.id == this.currentQuestionId
    } ?: this.questions.firstOrNull()

    val currentIndex = this.currentQuestion?.let {
        this.questions.indexOf(it)
    }

    /**
     * At the last index getOrNull yields null, making isLastQuestion true; an empty list also
     * gives null here.
     */
    val nextQuestion = currentIndex
        ?.let { index -> this.questions.getOrNull(index + 1) }

    /**
     * On the first question index - 1 is -1, which getOrNull maps to null, so
     * canMoveToLastQuestion is false.
     */
    val previousQuestion = currentIndex
        ?.let { index -> this.questions.getOrNull(index - 1) }

    val currentQuestionMarked = currentQuestion?.hasResponseIdSelected == true
    /**
     * With an empty list both sides are null and this is true, which is why showResearchTooltip
     * also checks isLoading.
     */
    val isFirstQuestion: Boolean = currentQuestion?.id == questions.firstOrNull()?.id

    // The names the survey screen reads.
    val canMoveToLastQuestion = previousQuestion != null
    val shouldMoveToNextQuestion = responseSaved != null
    val areSurveyResultsSaved = surveyResultsSaved != null
    val shouldPromptPushNotifications = promptPushNotifications != null
    val isLoading = questions.isEmpty()
    /** Completed, and the results are not saved yet. */
    val isSubmitting = surveyCompleted && surveyResultsSaved == null
    val isBlurred = loadingSkipSurvey
    val isLastQuestion = nextQuestion == null
    /** The research tooltip shows on the first question until it is answered. */
    val showResearchTooltip = isFirstQuestion && !currentQuestionMarked && !isLoading

    companion object {
        // Sample state built from the exercise questionnaires
        val MOCK = SurveyScreenUiState(
            forceDisplayBackArg = false,
            questions = ExerciseQuestionnaires.questionnaires
                .map { SurveyQuestion(it) }.toCategoryNames()
        )
    }
}
