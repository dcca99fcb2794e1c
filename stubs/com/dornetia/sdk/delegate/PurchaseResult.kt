// Stand-in for com.dornetia.sdk.delegate.{PurchaseResult,RestorationResult} of the Dornetia paywall SDK
// (not served here): what the app's purchase controller answers the paywall.
package com.dornetia.sdk.delegate

sealed class PurchaseResult {
    class Purchased : PurchaseResult()
    class Cancelled : PurchaseResult()
    class Failed(val error: Any?) : PurchaseResult()
}

sealed class RestorationResult {
    class Restored : RestorationResult()
    class Failed(val error: Any?) : RestorationResult()
}
