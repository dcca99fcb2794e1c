/*
 * Turns an integer action code, fixed at construction, into one navigation step on the given
 * NavController, run each time this object is called as a no-argument function. Codes with a named
 * destination go there through a route string or a helper, and all other codes navigate up.
 */
package com.fenlerex

import account.navigateToCreateAccount
import androidx.navigation.NavController
import talmeren.navigateToTalmeRenInput
import longevityplan.navigateToSummaryLongevityPlan
import onboarding.navigateToAge
import onboarding.navigateToCredentials
import onboarding.navigateToGender
import onboarding.navigateToRace

/**
 * Navigation action without arguments, selected by [actionType]; unmatched types navigate up.
 */
class NavigationActionAdapter(
    private val navController: NavController,
    private val actionType: Int
) : Function0<Unit> {
    /**
     * Each call reads actionType afresh and keeps no state, so calling the same adapter again
     * repeats the same navigation.
     */
    override fun invoke() {
        // Codes not listed here, such as a negative value or 29, reach the else branch and
        // navigate up, just like the explicit navigate-up codes.
        when (actionType) {
            0 -> navController.navigateUp()
            1 -> navController.navigateToAge(true, null)
            2 -> navController.navigateUp()
            3 -> navController.navigateToGender(null)
            4 -> navController.navigateUp()
            5 -> navController.navigateToRace(null)
            6 -> navController.navigateUp()
            7 -> navController.navigate("first_name_route")
            8 -> navController.navigateUp()
            9 -> navController.navigateToTalmeRenInput(true, null)
            10 -> navController.navigateUp()
            11 -> navController.navigateUp()
            12 -> navController.navigateUp()
            13 -> navController.navigate("prompt_notifications_route")
            14 -> navController.navigateUp()
            // Filling the showBack placeholder with the text of true gives the route
            // "evaluation_report_route/true".
            15 -> navController.navigate("evaluation_report_route/{showBack}".replace("{showBack}", true.toString()))
            16 -> navController.navigateToCredentials(true, null)
            17 -> navController.navigateUp()
            18 -> navController.navigate("evaluation_section_route")
            19 -> navController.navigateUp()
            20 -> navController.navigate("landing_navigation_route")
            21 -> navController.navigateUp()
            22 -> navController.navigate("longevity_plan_section_route")
            23 -> navController.navigateUp()
            24 -> navController.navigate("log_in_options_route")
            25 -> navController.navigateToSummaryLongevityPlan(true, null)
            26 -> navController.navigateUp()
            27 -> navController.navigateToCreateAccount(null)
            28 -> navController.navigateUp()
            else -> navController.navigateUp()
        }
    }
}
