package app.stub

import android.app.Application
import app.paywall.PaywallHelper

class NoOpSdkHandler : PaywallHelper {
    override fun initialize(application: Application) {}
    override fun checkEntitlement(
        androidApiKey: String?,
        onAccessGranted: (() -> Unit)?,
        onAccessDenied: (() -> Unit)?
    ) {
    }
}
