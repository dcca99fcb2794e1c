package belsarel

import kotlinx.serialization.Serializable

@Serializable
internal data class BelsaRelResponse(

    val product: Product = Product(),

    ) : SerialNamed {
    /**
     * Fixed name reported through SerialNamed; it is not read from the payload.
     */
    override val serialName: String = "BelsaRelResponse"

    /**
     * Keeps the text before the first colon, so "a:b" yields "a" and a value with no colon comes
     * back whole; an empty ID gives "".
     */
    val annualAppKey: String = product.production.annualProductId.split(":").firstOrNull() ?: ""

    /**
     * Unlike the other two keys, the free ID is used whole with no split.
     */
    val freeProductKey: String = product.production.freeProductId

    val monthlyAppKey: String = product.production.monthlyProductId.split(":").firstOrNull() ?: ""

    companion object {
        /**
         * These values set no field and do not change the constructor defaults.
         */
        init {
            // Builds the default identifiers once when the class is loaded; the result is not kept.
            BelsaRelResponse(
                product = Product(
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
                ),
            )
        }
    }
}
