package actions

import app.paywall.PaywallHelper

/**
 * A screen's "unlock" action: shows the paywall's "unlock_results" placement. The nav host passes
 * kind 9 (the evaluation report); no caller shows another kind, and no feature block runs after it.
 */
class PaywallCallback(val prefs: PaywallHelper, val kind: Int) : () -> Unit {
    override fun invoke() {
        prefs.registerPaywall("unlock_results", null, null)
    }
}
