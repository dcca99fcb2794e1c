/*
 * Pairs a development and a production Environment, each empty by default, serialized through
 * AndroidProductIdsSerializer.
 */
package belsarel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AndroidProductIdsSerializer::class)
internal data class Product(

    @SerialName("development") val development: Environment = Environment(),

    @SerialName("production") val production: Environment = Environment(),

)
