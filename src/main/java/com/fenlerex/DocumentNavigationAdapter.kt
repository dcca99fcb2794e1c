package com.fenlerex

import android.net.Uri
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
                // The name is percent-encoded, so a "/" in it stays within its own path segment and
                // the route still matches.
                navController.navigate(
                    "document_view_route/{documentName}/{documentId}"
                        .replace("{documentName}", Uri.encode(documentName))
                        .replace("{documentId}", documentId.toString())
                )
            }
        }
    }
}
