/*
 * Turns a numeric variant into a status post to the SDK: variants 0 and 2 post ACTIVE, and 1 or
 * any other value posts INACTIVE, always through the controller's companion.
 */
package app.billing

import com.dornetia.sdk.delegate.SubscriptionStatus

class SubscriptionCallback(val controller: DornetiaPurchaseController, val variant: Int) : Function0<Unit> {
    override fun invoke() = when (variant) {
        0 -> DornetiaPurchaseController.postSubscriptionStatus(SubscriptionStatus.ACTIVE)
        1 -> DornetiaPurchaseController.postSubscriptionStatus(SubscriptionStatus.INACTIVE)
        2 -> DornetiaPurchaseController.postSubscriptionStatus(SubscriptionStatus.ACTIVE)
        else -> DornetiaPurchaseController.postSubscriptionStatus(SubscriptionStatus.INACTIVE)
    }
}
