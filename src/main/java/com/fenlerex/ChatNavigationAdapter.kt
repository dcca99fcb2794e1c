package com.fenlerex

import androidx.navigation.NavController
import share.navigateToShareSurveyResults

/**
 * Navigation action without arguments, selected by [actionType]; unmatched types navigate up.
 */
class ChatNavigationAdapter(
    private val navController: NavController,
    private val actionType: Int
) : Function0<Unit> {
    /**
     * Only types 1 to 5 and 9 navigate forward; every other type, including those beyond 14,
     * navigates up.
     */
    override fun invoke() {
        when (actionType) {
            0 -> navController.navigateUp()
            1 -> navController.navigate("chatRoute") // Navigate to chat
            2 -> navController.navigate("my_documents_route") // Navigate to my documents
            3 -> navController.navigate("survey_responses_route") // Navigate to survey responses
            // This is the only destination reached through a helper rather than a literal route
            // string.
            4 -> navController.navigateToShareSurveyResults() // Navigate to share survey results
            5 -> navController.navigate("log_in_route") // Navigate to login
            6 -> navController.navigateUp()
            7 -> navController.navigateUp()
            8 -> navController.navigateUp()
            9 -> navController.navigate("health_profile_route") // Navigate to health profile
            10 -> navController.navigateUp()
            11 -> navController.navigateUp()
            12 -> navController.navigateUp()
            13 -> navController.navigateUp()
            14 -> navController.navigateUp()
            else -> navController.navigateUp()
        }
    }
}
