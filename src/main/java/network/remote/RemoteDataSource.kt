package network.remote

import com.fenlerex.core.entities.LongevityPlan.Category.Action.UpdateException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.request
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import network.longevityplan.LongevityPlanCategory
import network.resources.EvaluationCategories
import network.resources.EvaluationItems
import network.resources.LongevityPlanAction
import network.resources.LongevityPlanCategories
import network.util.toJsonBody

internal class RemoteDataSource(
    val client: HttpClient
) {
    /**
     * The version parameter selects the response shape that LongevityPlanCategory expects.
     */
    suspend fun fetchCategories(): List<LongevityPlanCategory> = client.get(
        LongevityPlanCategories()
    ) { parameter("version", "2") }.body()

    suspend fun fetchEvaluations(): List<Category> = client.get(
        EvaluationCategories()
    ).body()

    suspend fun fetchItems(): List<EvaluationItem> = client.get(
        EvaluationItems()
    ).body()

    /**
     * Any status other than HttpStatusCode.C makes this throw UpdateException, whose message holds
     * the id and parameters.
     */
    suspend fun updateAction(
        actionId: Int,
        parameters: Map<String, Any?>
    ) {
        val response = client.request(
            LongevityPlanAction(actionId)
        ) {
            // The parameters map is sent as the JSON request body.
            setBody(toJsonBody(parameters))
            method = HttpMethod.d
        }

        if (response.status != HttpStatusCode.C) {
            throw UpdateException(
                "There was an error updating the action. Id = $actionId, parameters = $parameters"
            )
        }
    }
}
