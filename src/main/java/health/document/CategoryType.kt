package health.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields take their defaults. An absent sort_order gives -1, not 0.
 */
@Serializable
@SerialName("com.fenlerex.core.network.healthdocument.RemoteHealthDocument.Category.Type")
data class CategoryType(
    val id: Int = 0,
    val name: String = "",
    val type: String = "",
    @SerialName("sort_order") val sortOrder: Int = -1
) {

    // printed under the short name it has in the serialized model
    override fun toString(): String =
        "Type(id=$id, name=$name, type=$type, sortOrder=$sortOrder)"

    companion object

}
