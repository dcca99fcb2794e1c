/*
 * Decodes one subcategory entry, mapping the keys item_name, prompt_id and sort_order onto
 * camelCase properties; any missing key falls back to 0 or an empty string.
 */
package content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fenlerex.core.network.recomendation.RemoteRecommendation.Subcategory")
data class Subcategory(
    val id: Int = 0,
    @SerialName("item_name")
    val itemName: String = "",
    @SerialName("prompt_id")
    val promptId: Int = 0,
    @SerialName("sort_order")
    val sortOrder: Int = 0
)
