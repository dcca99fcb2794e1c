/*
 * Drives ProductPurchaseCallback and SubscriptionStatusListener with hand-built RevenueCat models
 * and checks what each produces. purchase wraps a callback around a suspended continuation and
 * blocks until the callback resumes it, so each assertion sees the single value that was resumed
 * with: a ProductInfo, an ErrorInfo or UserCancelled. customer builds the CustomerInfo the
 * callbacks read, with every named product expiring a day from now. The listener test records
 * which of its two lambdas each CustomerInfo triggers, in call order.
 */
package app.purchases.callbacks

import app.error.ErrorInfo
import app.error.ProductInfo
import app.error.UserCancelled
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.TestStoreProduct
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject

/** What a purchase call resumes with, and the subscription status the paywall is told. */
@RunWith(RobolectricTestRunner::class)
class PurchaseCallbacksTest {
    /**
     * The price is given in micros, so 4_990_000 / 1_000_000 is the 4.99 that a completed purchase
     * must report, along with its USD code.
     */
    private val product = TestStoreProduct("pro", "Pro", "Pro", "Pro", Price("$4.99", 4_990_000, "USD"), null, null, null)
    private val transaction = StoreTransaction(
        null, listOf("pro"), ProductType.SUBS, 0L, "token", PurchaseState.PURCHASED, true, null, JSONObject(),
        null as PresentedOfferingContext?, null, PurchaseType.GOOGLE_PURCHASE, null, null, null,
    )

    /** RevenueCat's customer info: [active] products expire tomorrow, so they count as active now. */
    private fun customer(vararg active: String): CustomerInfo {
        val now = Date()
        // 86_400_000 ms is one day, so each product id maps to an expiry 24 hours ahead; calling
        // with no ids gives a customer with no active products.
        val expires = active.associateWith { Date(now.time + 86_400_000L) }
        return CustomerInfo(EntitlementInfos(emptyMap()), expires, emptyMap(), now, 3, now, "user-1", null, null, JSONObject("""{"subscriber":{}}"""))
    }

    /**
     * Blocks the test thread until the callback resumes the continuation; a callback that never
     * resumes would leave the test waiting.
     */
    private fun purchase(block: (ProductPurchaseCallback) -> Unit): Any = runBlocking {
        suspendCancellableCoroutine { block(ProductPurchaseCallback(product, it)) }
    }

    @Test
    fun aCompletedPurchaseReportsTheFirstActiveSubscriptionAndThePrice() {
        // Two products are active, and the ProductInfo is expected to carry the id "pro" and the
        // product's price fields.
        val info = purchase { it.onCompleted(transaction, customer("pro:monthly", "basic")) } as ProductInfo
        assertEquals("pro", info.productId)
        assertEquals("USD", info.currencyCode)
        assertEquals(4.99, info.price, 1e-9)
        // No active subscription after the purchase is an error with no message.
        assertEquals("", (purchase { it.onCompleted(transaction, customer()) } as ErrorInfo).errorMessage)
    }

    @Test
    fun aCancelledPurchaseIsNotAnError() {
        // RevenueCat's second onError argument is the user-cancelled flag; with it true the result
        // must be the UserCancelled object itself, checked by identity.
        assertSame(UserCancelled, purchase { it.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError, null), true) })
        val declined = PurchasesError(PurchasesErrorCode.PaymentPendingError, "declined")
        // With the flag false, the error's own message is expected unchanged in the ErrorInfo.
        assertEquals(declined.message, (purchase { it.onError(declined, false) } as ErrorInfo).errorMessage)
    }

    @Test
    fun aCustomerWithoutSubscriptionsIsInactive() {
        val seen = mutableListOf<String>()
        // Each lambda appends its word, so seen keeps the order in which the listener classified
        // the two customers.
        val listener = SubscriptionStatusListener(PaymentsClient(RuntimeEnvironment.getApplication(), Dispatchers.IO), { seen += "active" }, { seen += "inactive" })
        listener.onReceived(customer())
        listener.onReceived(customer("pro"))
        assertEquals(listOf("inactive", "active"), seen)
    }
}
