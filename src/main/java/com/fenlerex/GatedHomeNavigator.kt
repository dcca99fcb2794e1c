/*
 * A callback that, when invoked, reads nav options for the router from RecommendationContent and
 * navigates to the landing screen, passing its pop flag through.
 */
package com.fenlerex

import callbacks.Callback2
import navigation.NavigationController
import plan.LandingLongevityPlanNavigation

class GatedHomeNavigator(val router: NavigationController, val pop: Boolean) : Callback2 {
 override fun invoke() {
  val opts = RecommendationContent.navOptions(router)
  LandingLongevityPlanNavigation.navigateLanding(router, pop, opts)
  return Unit
 }
}
