/*
 * Wraps a landing navigator as a callback and, when invoked, passes it to
 * TalmeRenNavigation.addCampaignRoute with prefs and the key "campaign_trigger".
 */
package com.fenlerex

import callbacks.Callback2
import talmeren.TalmeRenNavigation
import navigation.NavigationController
import app.paywall.PaywallHelper

class CampaignTriggerAction(val router: NavigationController, val prefs: PaywallHelper, val k: Int) : Callback2 {
 override fun invoke() {
  // A k of 0 or 1 builds the navigator with pop false, and any other k builds it with pop true.
  when (k) {
   0 -> { val f = GatedHomeNavigator(router, false); TalmeRenNavigation.addCampaignRoute(prefs, "campaign_trigger", f) }
   1 -> { val f = GatedHomeNavigator(router, false); TalmeRenNavigation.addCampaignRoute(prefs, "campaign_trigger", f) }
   else -> { val f = GatedHomeNavigator(router, true); TalmeRenNavigation.addCampaignRoute(prefs, "campaign_trigger", f) }
  }
  return Unit
 }
}
