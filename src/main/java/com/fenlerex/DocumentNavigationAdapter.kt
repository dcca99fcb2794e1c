package com.fenlerex

import androidx.navigation.NavController
import verification.navigateToVerificationAccount

/**
 * Navigation action with two arguments, selected by [actionType].
 */
class DocumentNavigationAdapter(
    private val navController: NavController,
    private val actionType: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped, so each branch casts them; a wrong type or a null throws
     * ClassCastException or NullPointerException before navigating.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (actionType) {
            0 -> {
                // Navigate to verification account
                val userInput = p1 as String
                val popUpToEndTabs = p2 as Boolean
                navController.navigateToVerificationAccount(
                    userInput,
                    popUpToEndTabs
                )
            }
            else -> {
                // Navigate to document view
                val documentName = p1 as String
                // Any Number is accepted and truncated to Int, so 3.9 becomes id 3.
                val documentId = (p2 as Number).toInt()
                // The name is inserted unescaped, so a "/" in it adds a path segment and the route
                // will not match.
                navController.navigate(
                    "document_view_route/{documentName}/{documentId}"
                        .replace("{documentName}", documentName)
                        .replace("{documentId}", documentId.toString())
                )
            }
        }
    }
}
