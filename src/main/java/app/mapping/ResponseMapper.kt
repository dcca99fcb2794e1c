/*
 * Converts a list of question DTOs into LocalQuestion entities and flattens every nested answer
 * into a separate Response appended to a list the caller supplies. Both outputs come from one
 * pass, so the returned questions and the collected responses stay in input order.
 */
package app.mapping

import app.model.Question
import app.survey2.LocalQuestion
import app.survey2.Response

/**
 * outputs is only appended to and never cleared, and every Response gets internalId 0.
 */
suspend fun ResponseMapper(inputs: List<Question>, outputs: MutableList<Response>): List<LocalQuestion> {
    // Each Response keeps its parent's id as questionCreatorId, which is the only link back to the
    // question.
    return inputs.map { questionDto ->
        questionDto.responses.forEach { answerDto ->
            outputs.add(
                Response(
                    internalId = 0,
                    text = answerDto.text,
                    percentageSelected = answerDto.percentageSelected,
                    id = answerDto.id,
                    questionCreatorId = questionDto.id
                )
            )
        }
        // This is the lambda's last expression, so the result holds one LocalQuestion per input,
        // in the same order.
        LocalQuestion(
            id = questionDto.id,
            text = questionDto.text,
            imageTag = questionDto.imageTag,
            sortOrder = questionDto.sortOrder,
            categoryId = questionDto.categoryId,
            categoryName = questionDto.categoryName,
            surveyId = questionDto.surveyId,
            impactScore = questionDto.impactScore,
            validationText = questionDto.validationText,
            sourceUrl = questionDto.sourceUrl,
            sourceLabel = questionDto.sourceLabel,
            infoText = questionDto.infoText,
            infoIcon = questionDto.infoIcon
        )

    }
}
