/*
 * Supplies recommendations from the server through the injected HTTP client. A category is found
 * by fetching the whole category list and picking one by id. A subcategory's content arrives as
 * raw text and is decoded by contentJson. That Json extends the app's shared format and registers
 * three subclasses as the polymorphic choices for RecommendationContent. Each decoded value then
 * converts itself to the app's ContentItem.
 */
package recommendations

import app.model.ContentItem
import app.model.Recommendation
import app.model.Subcategory
import app.network.resources.Recommendation as RecommendationResource
import content.RemoteRecommendation
import io.ktor.client.call.body
import app.network.resources.AIContent
import app.recommendation.RecommendationRepository
import content.Complex
import content.RecommendationContent
import content.Simple
import content.SingleMessage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import serialization.JsonProvider

/** The DI's recommendation source: a subcategory's content from the `content` resource of the signed-in [client]. */
class RecommendationProvider(private val client: HttpClient) : RecommendationRepository {

    override suspend fun category(id: Int): Recommendation {
        // Every lookup downloads the full list. When no category has the id, first throws
        // NoSuchElementException rather than returning null.
        val category = client.get(RecommendationResource()).body<List<RemoteRecommendation>>().first { it.id == id }
        return Recommendation(category.id, category.name, category.subcategories.map { Subcategory(it.id, it.itemName, it.promptId, it.sortOrder) }, category.years)
    }

    override suspend fun fetch(id: Int): ContentItem {
        // The id goes out as the subcategory_id query parameter. The body is read as plain text so
        // that contentJson, not the client's own content negotiation, decodes it.
        val text = client.get(AIContent()) { parameter("subcategory_id", id) }.bodyAsText()
        // PolymorphicSerializer picks the subclass from the payload's class discriminator. A
        // discriminator naming no registered subclass makes decoding throw.
        return contentJson.decodeFromString(PolymorphicSerializer(RecommendationContent::class), text).toRecommendation()
    }

    companion object {
        /** The app's Json with the three content types under their serial names ("type"). */
        val contentJson = Json(JsonProvider.json) {
            // Json(JsonProvider.json) starts from the shared settings and only adds this module,
            // so the shared instance itself is left unchanged.
            serializersModule = SerializersModule {
                polymorphic(RecommendationContent::class) {
                    subclass(Complex::class)
                    subclass(Simple::class)
                    subclass(SingleMessage::class)
                }
            }
        }
    }
}
