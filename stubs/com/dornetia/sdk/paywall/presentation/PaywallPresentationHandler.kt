// Stand-in for com.dornetia.sdk.paywall.presentation.PaywallPresentationHandler of the Dornetia paywall
// SDK (not served here): the callbacks of one presentation, which the stand-in's paywall calls when it
// shows and when it closes.
package com.dornetia.sdk.paywall.presentation

class PaywallPresentationHandler {
    var onDismissHandler: ((PaywallInfo) -> Unit)? = null
    var onPresentHandler: ((PaywallInfo) -> Unit)? = null

    fun onDismiss(handler: (PaywallInfo) -> Unit) {
        onDismissHandler = handler
    }

    fun onPresent(handler: (PaywallInfo) -> Unit) {
        onPresentHandler = handler
    }
}
