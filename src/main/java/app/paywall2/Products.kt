/*
 * Models the paywall's product list and its loading outcome: ProductsState wraps a State that is
 * either Success with a possibly null ProductList or Error with its cause. Products are
 * polymorphic in JSON, where the type discriminator picks SubscriptionProduct or InAppProduct by
 * their SerialName values.
 */
package app.paywall2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One reading of the paywall's products (`SyncContext.states`). */
class ProductsState(val state: State)

/** Where the product list stands: Success carries it, Error why it didn't come. */
sealed interface State {
    /**
     * data may be null, so a success can still carry no list.
     */
    class Success(val data: ProductList?) : State
    class Error(val error: Throwable) : State
}

/** The products the paywall offers, as the backend lists them (`/v1/revcat/product`). */
class ProductList(val product: List<Product>)

enum class ProductType { SUBSCRIPTION, IN_APP }

enum class SubscriptionPlan { ONE_MONTH, LIFETIME }

/** A store product the paywall offers; "type" in its JSON says which kind. */
@Serializable
sealed class Product {
    abstract val id: String
    abstract val plan: SubscriptionPlan
    abstract val type: ProductType

    @Serializable @SerialName("SUBSCRIPTION")
    data class SubscriptionProduct(override val id: String, override val plan: SubscriptionPlan) : Product() {
        /**
         * type is computed with no backing field, so it is not serialized; the JSON discriminator
         * carries the kind instead.
         */
        override val type get() = ProductType.SUBSCRIPTION
    }

    /**
     * An in-app product whose JSON has no plan decodes with LIFETIME.
     */
    @Serializable @SerialName("IN_APP")
    data class InAppProduct(override val id: String, override val plan: SubscriptionPlan = SubscriptionPlan.LIFETIME) : Product() {
        override val type get() = ProductType.IN_APP
    }
}
