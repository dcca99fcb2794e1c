package com.fenlerex

import androidx.navigation.NavController
import verification.navigateToVerificationAccount

/**
 * Navigation action with one argument, selected by [actionType].
 */
class PlanDetailNavigationAdapter(
    private val navController: NavController,
    private val actionType: Int
) : Function1<Any?, Unit> {
    /**
     * Both branches cast the single argument to String, so a null or non-String argument throws
     * before any navigation.
     */
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // Navigate to plan detail with planName parameter
                val planName = p1 as String
                // The plan name is substituted unescaped into the path, so reserved characters can
                // break route matching.
                navController.navigate(
                    "plan_detail_route/planName={planName}".replace("{planName}", planName)
                )
            }
            else -> {
                // Navigate to verification account
                val userInput = p1 as String
                navController.navigateToVerificationAccount(userInput)
            }
        }
    }
}
