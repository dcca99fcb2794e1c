// Stand-in for com.dornetia.sdk.paywall.presentation.register of the Dornetia paywall SDK (not served
// here). It records the placement or event. A placement (the call with a handler) runs its feature block
// for a user the app has set ACTIVE, as a gated placement lets a subscriber through; for any other user it
// presents a plain paywall over the app's activity in front (a dialog: the placement's name, Restore and
// Close) and calls the handler's present and, when it closes, dismiss. Restore asks the purchase
// controller the app configured and shows its answer. It sells nothing: the user stays unpaid. As the
// service's own settings would, the stand-in holds which paywalls are gated: all but the campaign shown
// after a log-in or the onboarding ("campaign_trigger"), whose feature block (home) runs once its
// paywall is closed, as a non-gated paywall's does; a gated paywall's feature block doesn't run.
package com.dornetia.sdk.paywall.presentation

import android.app.Activity
import androidx.activity.ComponentDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.RestorationResult
import com.dornetia.sdk.delegate.SubscriptionStatus
import kotlinx.coroutines.launch

fun Dornetia.register(placement: String, params: Map<String, Any?>? = null) {
    registrations.add(placement to params)
}

/** The placements whose paywall doesn't gate the feature block: closing it lets the user through, unpaid. */
private val nonGatedPlacements = setOf("campaign_trigger")

fun Dornetia.register(placement: String, handler: PaywallPresentationHandler?, feature: (() -> Unit)?) {
    registrations.add(placement to null)
    if (subscriptionStatus == SubscriptionStatus.ACTIVE) feature?.invoke()
    else activity?.let { presentPaywall(it, placement, handler, feature.takeIf { placement in nonGatedPlacements }) }
}

private fun Dornetia.presentPaywall(activity: Activity, placement: String, handler: PaywallPresentationHandler?, onClosed: (() -> Unit)?) {
    val dialog = ComponentDialog(activity)
    dialog.setOnDismissListener { handler?.onDismissHandler?.invoke(PaywallInfo()); onClosed?.invoke() }
    dialog.setContentView(ComposeView(activity).apply {
        setContent {
            val scope = rememberCoroutineScope()
            var restored by remember { mutableStateOf<RestorationResult?>(null) }
            Column(Modifier.background(Color.White).padding(24.dp)) {
                Text(placement)
                restored?.let { Text(if (it is RestorationResult.Restored) "Restored" else "Nothing was restored") }
                TextButton({ scope.launch { restored = purchaseController?.restorePurchases() } }) { Text("Restore") }
                TextButton(dialog::dismiss) { Text("Close") }
            }
        }
    })
    dialog.show()
    handler?.onPresentHandler?.invoke(PaywallInfo())
}
