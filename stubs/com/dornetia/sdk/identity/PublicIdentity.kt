// Stand-in for com.dornetia.sdk.identity.setUserAttributes of the Dornetia paywall SDK (not served here).
package com.dornetia.sdk.identity

import com.dornetia.sdk.Dornetia

fun Dornetia.setUserAttributes(attributes: Map<String, Any?>) {
    userAttributes.putAll(attributes)
}
