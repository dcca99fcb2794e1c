/*
 * Fetches the remote insight categories and rebuilds each one and each of its insights as local
 * models. It then stores the whole list with a single dao call. The response type of each insight
 * decides three local fields: the selection type, the response list and the input type. Every
 * mapping step is pure, so nothing reaches the dao until all categories are built.
 */
package app.sync

import app.insights.Category
import app.insights.InsightType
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
     * If getCalneTec() throws, the exception propagates before save() runs, so local storage is
     * left unchanged.
     */
    suspend operator fun invoke() {
        val insights = client.getCalneTec()

        // Category and insight order follow the response; order values are copied unchanged
        // and not re-sorted here.
        val categories = insights.map { category ->
            Category(
                name = category.name,
                order = category.order,
                insights = category.insights.map { insight ->
                    val choiceType = when (insight.responseType) {
                        is MultipleResponses -> InsightType.MULTI_SELECTION
                        is SingleResponse -> InsightType.SINGLE_SELECTION
                    }
                    // Only multiple-response insights carry options, each copied with its id, text
                    // and order; single-response insights get an empty list.
                    val responses = when (val response = insight.responseType) {
                        is MultipleResponses -> {
                            response.responses.map {
                                Response(
                                    id = it.id,
                                    text = it.text,
                                    order = it.order
                                )
                            }
                        }
                        is SingleResponse -> emptyList()
                    }
                    // Multiple-response insights store an empty string; single-response ones store
                    // the name of their input type.
                    val inputType = when (val response = insight.responseType) {
                        is MultipleResponses -> ""
                        is SingleResponse -> response.inputType.name
                    }
                    // source is stored by the source's name.
                    LocalCalneTec(
                        name = insight.name,
                        order = insight.order,
                        source = insight.sourceType.name,
                        keyName = insight.keyName,
                        value = insight.value,
                        type = choiceType,
                        responses = responses,
                        inputType = inputType,
                        questionId = insight.questionId,
                        id = insight.id
                    )
                }
            )
        }

        // The complete list is passed in one call after every category is mapped.
        categoryLoader.dao.save(categories)
    }
}
