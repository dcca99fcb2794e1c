/*
 * Holds the Android product configuration and derives three app keys from its production
 * environment, serialized by BelsaRelResponseSerializer.
 */
package belsarel

import kotlinx.serialization.Serializable

/**
 * Key defaults read the product parameter, so passing only a product derives matching keys; annual
 * and monthly keep the text before the first colon, e.g. "a:b" gives "a", an ID without a colon
 * stays whole, and the free key is copied unchanged.
 */
@Serializable(with = BelsaRelResponseSerializer::class)
internal data class BelsaRelResponse(

    val product: Product = DEFAULT_ANDROID,

    override val discriminatorName: String = DEFAULT_DISCRIMINATORNAME,

    val annualAppKey: String = product.production.annualProductId.split(":").firstOrNull() ?: "",

    val freeProductKey: String = product.production.freeProductId,

    val monthlyAppKey: String = product.production.monthlyProductId.split(":").firstOrNull() ?: "",

    ) : SerialNamed {

    companion object {
        /**
         * Product IDs used when the flag carries no "android" entry.
         */
        val DEFAULT_ANDROID = Product(
            development = Environment(
                "3999ypakwilksdewonvmcmcoe4343ka:3999ypaiefiks98jf4wkslwocckl",
                "default",
                "999mpavkjasdlkjsdo4u9:999mpalksadfiek98fkvkmao",
            ),
            production = Environment(
                "3999ypakwilksdewonvmcmcoe4343ka:3999ypaiefiks98jf4wkslwocckl",
                "default",
                "999mpavkjasdlkjsdo4u9:999mpalksadfiek98fkvkmao",
            ),
        )

        val DEFAULT_DISCRIMINATORNAME = "BelsaRelResponse"
    }
}
