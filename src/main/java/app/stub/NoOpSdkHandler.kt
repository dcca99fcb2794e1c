/*
 * Implements PaywallHelper with empty methods: nothing is configured, and neither onDismissed nor
 * feature is ever called.
 */
package app.stub

import android.app.Application
import app.paywall.PaywallHelper

class NoOpSdkHandler : PaywallHelper {
    override fun configureDornetia(application: Application) {}
    override fun registerPaywall(
        placement: String,
        onDismissed: (() -> Unit)?,
        feature: (() -> Unit)?
    ) {
    }
}
