/*
 * Logs the user into the shared RevenueCat Purchases instance, using the string form of the user
 * id.
 */
package app.billing.jobs

import app.model.User
import app.purchases.callbacks.PurchaseCallbackImpl
import com.revenuecat.purchases.Purchases

class LogInRevenueCat(
    private val owner: SyncContext,
    private val user: User
) {
    suspend fun execute() {
        Purchases.sharedInstance.logIn(user.id.toString(), PurchaseCallbackImpl(3))
    }
}
