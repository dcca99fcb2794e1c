/*
 * Holds one survey question in the shape the survey screen reads, built either field by field or
 * from an app.model.Question whose responses are each converted to a SurveyResponse. The selection
 * flag, icon, impact fraction and score text are computed once when an instance is built. The
 * getters at the end read stored fields each time they are called.
 */
package survey2

import app.navigation.documents.ExitDurationMs
import app.navigation.documents.ShortDurationMs
import icons.Icon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class SurveyQuestion(
    val categoryId: Int,
    val categoryName: String,
    val id: Int,
    val imageType: ImageType,
    val impactScore: Int,
    val responses: ImmutableList<SurveyResponse>,
    val sortOrder: Int,
    val sourceLabel: String,
    val sourceUrl: String,
    val surveyId: Int,
    val text: String,
    val validationText: String,
    val delayInMillisPercentageAnimation: Int = 250,
    val responseIdSelected: Int? = null,
    val infoText: String,
    val infoIcon: String
) {

    val hasResponseIdSelected: Boolean = responseIdSelected != null
    /**
     * Falls back to Icon.CircleInfo when Icon.fromValue returns null for infoIcon.
     */
    val infoIconType: Icon = Icon.fromValue(infoIcon) ?: Icon.CircleInfo

    /**
     * A question whose imageTag matches no ImageType id gets a random entry, so converting the
     * same question twice may give different imageType values and unequal objects.
     */
    constructor(
        question: app.model.Question
    ) : this(
        categoryId = question.categoryId,
        categoryName = question.categoryName,
        id = question.id,
        imageType = ImageType.entries
            .firstOrNull { it.id == question.imageTag }
            ?: ImageType.entries.random(),
        impactScore = question.impactScore,
        responses = question.responses
            .map { response -> SurveyResponse(response) }
            .toImmutableList(),
        sortOrder = question.sortOrder,
        sourceLabel = question.sourceLabel,
        sourceUrl = question.sourceUrl,
        surveyId = question.surveyId,
        text = question.text,
        validationText = question.validationText,
        delayInMillisPercentageAnimation = 250,
        responseIdSelected = null,
        infoText = question.infoText,
        infoIcon = question.infoIcon,
    )

    val totalSteps: Int = ExitDurationMs + ShortDurationMs
    val animationDurationMillis: Int = 250
    /**
     * Uses float division, so an impactScore of 45 gives 0.45; nothing clamps it, so 150 gives
     * 1.5.
     */
    val impactFraction: Float = impactScore / 100f
    val impactScoreText: String = impactScore.toString()

    // The names the survey screen reads.
    val caption: String get() = categoryName
    val headline: String get() = text
    val responseSelectedId: Int? get() = responseIdSelected
    val illustration: Int get() = imageType.illustration
}
