/*
 * Runs one navigation on invoke, chosen by k. Most branches first read nav options for the router
 * from RecommendationContent and pass them to a screen's helper.
 */
package com.fenlerex

import callbacks.Callback2
import app.ui.feedback.ChatNavigation
import com.launchdarkly.sdk.android.G_2
import core.CoreNavigation
import helpers.NavigationHelpers
import navigation.NavigationController
import app.fenlerex.ui.AppThemeTokens
import upgrade.PaywallNavigation

class NavigateAction(val router: NavigationController, val k: Int) : Callback2 {
 override fun invoke() {
  // The pairs 0 and 1, 3 and 4, and 8 and 9 each run the same code. Any other k, including 10,
  // opens the paywall.
  when (k) {
   0 -> { val l = RecommendationContent.navOptions(router); NavigationHelpers.navigateTo(router, l) }
   1 -> { val t = RecommendationContent.navOptions(router); NavigationHelpers.navigateTo(router, t) }
   2 -> router.navigate("log_in_options_route")
   3 -> { val l = RecommendationContent.navOptions(router); ChatNavigation.navigate(2, router, l, false) }
   4 -> { val l = RecommendationContent.navOptions(router); ChatNavigation.navigate(2, router, l, false) }
   // The only branch that passes null options. It uses 1 and true where cases 3 and 4 use 2 and
   // false.
   5 -> ChatNavigation.navigate(1, router, null, true)
   6 -> { val fb = RecommendationContent.navOptions(router); AppThemeTokens.applyTheme(router, true, true, fb) }
   7 -> { val u = RecommendationContent.navOptions(router); CoreNavigation.navigateToHome(router, u) }
   8 -> { val fb = RecommendationContent.navOptions(router); G_2.o(router, fb) }
   9 -> { val fb = RecommendationContent.navOptions(router); G_2.o(router, fb) }
   else -> { val fb = RecommendationContent.navOptions(router); PaywallNavigation.navigatePaywall(router, fb) }
  }
  return Unit
 }
}
