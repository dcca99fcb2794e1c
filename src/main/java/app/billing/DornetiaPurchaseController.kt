/*
 * Connects the Dornetia SDK's purchase controller to the app's payments helper. Purchase and
 * restore calls go to payments, and their results are mapped to the SDK's result types. A success
 * also starts a subscriber sync through restoreHandler, and a purchase additionally records
 * revenue. Building the controller configures RevenueCat and installs a customer-info listener
 * built from two SubscriptionCallback objects, which post ACTIVE or INACTIVE back to the SDK
 * through the companion. The two task classes wrap a subscriber sync and syncPurchase as suspend
 * functions that take a scope.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope as G_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import De.g0_2
import android.app.Activity
import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import app.model.ImageInvite
import app.model.InvitationStatus
import app.payments.PaymentsHelper
import app.payments.RevenueCatPaymentsHelper
import app.purchases.callbacks.SubscriptionStatusListener
import app.purchases.PurchaseFailed
import app.purchases.PurchaseOutcome
import app.purchases.PurchaseSuccess
import app.purchases.RealCheckSkipped
import app.purchases.RestoreFailed
import app.purchases.RestoreSuccess
import app.repository.InvitationService
import app.repository.MultiTypeHolder
import app.repository.UserActionService
import com.fenlerex.core.entities.Invitation
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult
import com.dornetia.sdk.delegate.SubscriptionStatus
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController
import com.android.billingclient.api.ProductDetails as q_2

class DornetiaPurchaseController(
    val analytics: AnalyticsHelper,
    val stateSource: MultiTypeHolder,
    val payments: PaymentsHelper,
    val purchaseHandler: InvitationService,
    val restoreHandler: UserActionService
) : PurchaseController {

    init {
        // Variant 0 posts ACTIVE and variant 1 posts INACTIVE; the listener chooses which one to
        // call.
        val onActive = SubscriptionCallback(this, 0)
        val onInactive = SubscriptionCallback(this, 1)
        // The cast throws ClassCastException at construction unless payments is a
        // RevenueCatPaymentsHelper, because its context is needed for configuration.
        val helper = payments as RevenueCatPaymentsHelper
        Purchases.logLevel = LogLevel.INFO
        // Configuration has to come before the listener is set, because Purchases.sharedInstance
        // is available only after configure.
        Purchases.configure(PurchasesConfiguration.Builder(helper.context, "REVENUECAT_API_KEY").build())
        Purchases.sharedInstance.updatedCustomerInfoListener = SubscriptionStatusListener(helper, onActive, onInactive)
    }

    suspend fun syncPurchase() {
        // The cast throws unless stateSource.target is an InvitationService; when the stored
        // lookup yields null, the method returns without updating or tracking anything.
        val invite = g0_2.m((stateSource.target as InvitationService).invitationRepository.store) as ImageInvite?
            ?: return
        val status = InvitationStatus.Purchased
        // If the status update fails with UpdateConversionStatusException, the error is logged and
        // the method returns, so no analytics event is sent for an invite whose status was not
        // updated.
        try {
            purchaseHandler.updateInviteStatus(status, invite.inviteCode)
        } catch (e: Invitation.UpdateConversionStatusException) {
            Timber.e(e)
            return
        }

        // An analytics failure of this exception type is only logged; any other exception type
        // propagates to the caller.
        try {
            analytics.track(AnalyticsEvent(invite.shareCard, invite.channel, status))
        } catch (e: Invitation.UpdateConversionStatusException) {
            Timber.e(e)
        }
    }

    /**
     * On success the subscriber sync is awaited before Restored is returned; on failure the
     * helper's error is passed through unchanged.
     */
    override suspend fun restorePurchases(): RestorationResult = when (val res = payments.restorePurchases()) {
        is RestoreSuccess -> {
            restoreHandler.syncSubscriber(res.userId)
            RestorationResult.Restored()
        }
        is RestoreFailed -> RestorationResult.Failed(res.error)
    }

    /**
     * On success Purchased is returned without waiting for the sync, because the sync runs on
     * GlobalScope, while revenue tracking runs inline before the return.
     */
    override suspend fun purchase(activity: Activity, product: q_2, basePlanId: String?, offerId: String?): PurchaseResult = when (val res = payments.purchase(activity, product, basePlanId, offerId)) {
        is PurchaseSuccess -> PurchaseResult.Purchased().also {
            GlobalScope.launch { restoreHandler.syncSubscriber(res.userId) }
            analytics.trackRevenue(res.currency, res.currencySymbol, res.productId, res.price)
        }

        is PurchaseFailed -> PurchaseResult.Failed(res.error)
        // This outcome is reported to the SDK as a cancellation.
        RealCheckSkipped -> PurchaseResult.Cancelled()
    }


    companion object {
        fun postSubscriptionStatus(status: SubscriptionStatus) {
            // Status posted before Dornetia is initialized is dropped.
            if (Dornetia.initialized) {
                Dornetia.instance.setSubscriptionStatus(status)
            }
        }
    }
}

/**
 * Casts outcome to PurchaseSuccess, so running it with any other outcome throws
 * ClassCastException; the scope argument is not read.
 */
class SubscriberSyncTask(val controller: DornetiaPurchaseController, val outcome: PurchaseOutcome) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        controller.restoreHandler.syncSubscriber((outcome as PurchaseSuccess).userId)
    }
}

class PurchaseSyncTask(val controller: DornetiaPurchaseController) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        controller.syncPurchase()
    }
}
