/*
 * Turns the remote health-profile categories into insight categories held in a state flow, and
 * sends changes back through the remote source. refresh replaces the whole list in one assignment.
 * Collectors see the empty list until the first refresh, never a half-built one, and a throwing
 * fetch leaves the old list.
 */
package insights

import app.insight.CalneTecRepository
import app.model.CalneTec
import app.model.InputType
import app.model.InsightCategory
import app.model.KeyNameId
import app.model.MultipleResponses
import app.model.QuestionIdentifier
import app.model.Response2
import app.model.SingleResponse
import app.model.UnknownId
import app.remote.RemoteDataSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The health profile's insights (the DI's insightSource), written from its callers: read from
 * health-profile (GET) as MultiAdapter.getInsightCategories maps them, each change sent with PUT.
 * An insight's id is its key name or survey question id, so it stays the same across reloads.
 */
class InsightSource(private val remote: RemoteDataSource) : CalneTecRepository {
    override val insightFlow = MutableStateFlow<List<InsightCategory>>(emptyList())

    override suspend fun refresh() {
        insightFlow.value = remote.fetchCalneTecCategories().map { category ->
            InsightCategory(category.category, category.categoryOrder, category.items.map { item ->
                val source = when {
                    // A key name wins over a survey question id when both are set.
                    item.keyName != null -> KeyNameId(item.source, item.keyName)
                    item.surveyQuestionId != null -> QuestionIdentifier(item.source, item.surveyQuestionId)
                    else -> UnknownId(item.source)
                }
                val options = item.responseOptions
                // Options keep their list position as their order, so the first is 0; with no
                // options the insight takes free text.
                val responseType = if (options != null) MultipleResponses(options.mapIndexed { i, it -> Response2(it.responseId, it.responseText, i) }) else SingleResponse(InputType.TEXT)
                // The id falls back to question_ plus the question id; with neither set it becomes
                // question_null.
                CalneTec(item.name, item.itemOrder, item.currentValue, source, responseType, item.keyName ?: "question_${item.surveyQuestionId}")
            }, category.category)
        }
    }

    /**
     * Null values are dropped before sending, so the !! that follows cannot fail.
     */
    override suspend fun logEvent(properties: Map<String, Any?>) =
        remote.updateCalneTec(properties.filterValues { it != null }.mapValues { it.value!! })
}
