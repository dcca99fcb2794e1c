// Stand-in for com.dornetia.sdk.paywall.presentation.register of the Dornetia paywall SDK (not served
// here). It records the placement and presents nothing.
package com.dornetia.sdk.paywall.presentation

import com.dornetia.sdk.Dornetia

fun Dornetia.register(placement: String, params: Map<String, Any?>? = null) {
    registrations.add(placement to params)
}
