package app.purchases.callbacks

import app.error.ErrorInfo
import app.error.ProductInfo
import app.error.UserCancelled
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What a purchase call resumes with, and the subscription status the paywall is told. */
@RunWith(RobolectricTestRunner::class)
class PurchaseCallbacksTest {
    private val product = object : StoreProduct {
        override val price = Price(4_990_000, "USD")
    }

    private fun purchase(block: (ProductPurchaseCallback) -> Unit): Any = runBlocking {
        suspendCancellableCoroutine { block(ProductPurchaseCallback(product, it)) }
    }

    @Test
    fun aCompletedPurchaseReportsTheFirstActiveSubscriptionAndThePrice() {
        val info = purchase { it.onCompleted(StoreTransaction(), CustomerInfo(linkedSetOf("pro:monthly", "basic"))) } as ProductInfo
        assertEquals("pro", info.productId)
        assertEquals("USD", info.currencyCode)
        assertEquals(4.99, info.price, 1e-9)
        // No active subscription after the purchase is an error with no message.
        assertEquals("", (purchase { it.onCompleted(StoreTransaction(), CustomerInfo()) } as ErrorInfo).errorMessage)
    }

    @Test
    fun aCancelledPurchaseIsNotAnError() {
        assertSame(UserCancelled, purchase { it.onError(PurchasesError("cancelled"), true) })
        assertEquals("declined", (purchase { it.onError(PurchasesError("declined"), false) } as ErrorInfo).errorMessage)
    }

    @Test
    fun aCustomerWithoutSubscriptionsIsInactive() {
        val seen = mutableListOf<String>()
        val listener = SubscriptionStatusListener(PaymentsClient(RuntimeEnvironment.getApplication(), Dispatchers.IO), { seen += "active" }, { seen += "inactive" })
        listener.onReceived(CustomerInfo())
        listener.onReceived(CustomerInfo(setOf("pro")))
        assertEquals(listOf("inactive", "active"), seen)
    }
}
