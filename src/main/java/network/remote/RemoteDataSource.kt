/*
 * Makes the app's HTTP calls through the injected HttpClient, naming each endpoint by a resource
 * class and letting body() turn the response into the requested list type. The three fetch calls
 * are plain GETs. updateAction sends a PATCH with a JSON body and throws on a failed status.
 */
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

import app.network.resources.ActionId
import app.network.resources.EvaluationByCategories
import app.network.resources.EvaluationByItems
import app.network.resources.LongevityPlan
import health.survey.SurveyCategory
import json.toJsonObject

internal class RemoteDataSource(
    val client: HttpClient
) {
    /**
     * The version parameter selects the response shape that SurveyCategory expects.
     */
    suspend fun fetchCategories(): List<SurveyCategory> = client.get(
        LongevityPlan()
    ) { parameter("version", "2") }.body()

    /**
     * CategorySerializer reads each Category in the response, so missing fields take their
     * defaults.
     */
    suspend fun fetchEvaluations(): List<Category> = client.get(
        EvaluationByCategories()
    ).body()

    /**
     * ItemSerializer reads each Item, and all of its fields are optional.
     */
    suspend fun fetchItems(): List<Item> = client.get(
        EvaluationByItems()
    ).body()

    /**
     * Any status other than HttpStatusCode.OK makes this throw UpdateException, whose message holds
     * the id and parameters.
     */
    suspend fun updateAction(
        actionId: Int,
        parameters: Map<String, Any?>
    ) {
        val response = client.request(
            ActionId(actionId)
        ) {
            setBody(toJsonObject(parameters))
            method = HttpMethod.Patch
        }

        if (response.status != HttpStatusCode.OK) {
            throw UpdateException(
                "There was an error updating the action. Id = $actionId, parameters = $parameters"
            )
        }
    }
}
