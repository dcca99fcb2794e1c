/*
 * Holds one environment's annual, free and monthly product ID strings, each empty by default and
 * named in snake_case when serialized.
 */
package belsarel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EnvironmentSerializer::class)
internal data class Environment(

    @SerialName("annual_product_id")
    val annualProductId: String = "",

    @SerialName("free_product_id")
    val freeProductId: String = "",

    @SerialName("monthly_product_id")
    val monthlyProductId: String = "",

)
