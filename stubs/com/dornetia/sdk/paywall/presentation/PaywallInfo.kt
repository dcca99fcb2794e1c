// Stand-in for com.dornetia.sdk.paywall.presentation.PaywallInfo of the Dornetia paywall SDK (not served
// here): what the SDK hands its callbacks about a paywall. The app only takes it as a type; the stand-in's
// paywall hands its callbacks an empty one.
package com.dornetia.sdk.paywall.presentation

class PaywallInfo
