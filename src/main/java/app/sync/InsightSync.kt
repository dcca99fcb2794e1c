package app.sync

import app.insights.Category
import app.insights.ChoiceType
import app.insights.LocalCalneTec
import app.insights.Response
import app.local.CategoryLoader
import app.model.MultipleResponses
import app.model.SingleResponse
import app.remote.ApiClient

/**
 * Copies remote health insights into local Category and LocalCalneTec models and saves them
 * through the category loader's dao.
 */
class InsightSync(
    private val client: ApiClient,
    private val categoryLoader: CategoryLoader,
) {
    /**
     * Runs as a single pass: one fetch, one mapping, one save, with no retry or error handling of
     * its own.
     */
    suspend operator fun invoke() {
        val insights = client.getCalneTec()

        // Category and insight order follow the response; sortOrder values are copied unchanged
        // and not re-sorted here.
        val categories = insights.map { category ->
            Category(
                sortOrder = category.sortOrder,
                categoryName = category.categoryName,
                insights = category.insights.map { insight ->
                    val choiceType = when (insight.responseType) {
                        is MultipleResponses -> ChoiceType.MultipleChoice
                        is SingleResponse -> ChoiceType.SingleChoice
                    }
                    // Only MultipleResponses carries response options; a SingleResponse insight
                    // always stores an empty list.
                    val responses = when (val response = insight.responseType) {
                        is MultipleResponses -> {
                            response.responses.map {
                                Response(
                                    responseId = it.responseId,
                                    responseText = it.responseText,
                                    sortOrder = it.sortOrder
                                )
                            }
                        }
                        is SingleResponse -> emptyList()
                    }
                    // The input type is the enum name for SingleResponse and an empty string for
                    // MultipleResponses, so the stored field is never null.
                    val inputType = when (val response = insight.responseType) {
                        is MultipleResponses -> ""
                        is SingleResponse -> response.inputType.name
                    }
                    // source is stored by enum name, so renaming an enum constant changes the
                    // stored value.
                    LocalCalneTec(
                        questionText = insight.insightName,
                        sortOrder = insight.sortOrder,
                        source = insight.source.name,
                        keyName = insight.keyName,
                        value = insight.value,
                        selectionType = choiceType,
                        responses = responses,
                        inputType = inputType,
                        questionId = insight.questionId,
                        responseId = insight.responseId
                    )
                }
            )
        }

        // The save runs only after every category has been mapped, so an exception while mapping
        // saves nothing.
        categoryLoader.dao.save(categories)
    }
}
