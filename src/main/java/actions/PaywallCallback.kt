/*
 * Wraps the paywall action so it fits wherever a plain no-argument callback is expected.
 */
package actions

import app.checklist.ui.UiActionLambda
import app.paywall.PaywallHelper

/**
 * A screen's "unlock" action: the hub UiActionLambda on the paywall. The nav host passes kind 9 (the
 * evaluation report): the "unlock_results" placement, whose feature block (IndexedCallback 12) does nothing.
 */
class PaywallCallback(val prefs: PaywallHelper, val kind: Int) : () -> Unit {
    override fun invoke() {
        // A new UiActionLambda is built on every call and run at once.
        UiActionLambda(prefs, kind)()
    }
}
