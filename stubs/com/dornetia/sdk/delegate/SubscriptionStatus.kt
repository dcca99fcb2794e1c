// Stand-in for com.dornetia.sdk.delegate.SubscriptionStatus of the Dornetia paywall SDK (not served here).
package com.dornetia.sdk.delegate

enum class SubscriptionStatus { ACTIVE, INACTIVE, UNKNOWN }
