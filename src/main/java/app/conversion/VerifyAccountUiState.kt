/*
 * Holds the verification screen's immutable state. normalizedPhone, canSubmit and inputEnabled are
 * computed from the constructor values, so every copy() recomputes them.
 */
package app.conversion

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class VerifyAccountUiState(
    val phoneNumberArg: String,
    val fromOnboardingArg: Boolean,
    val verificationCode: String = "",
    val resendCodeTimeout: Duration = 1.minutes,
    val loadingVerification: Boolean = false,
    val errorMessage: String = "",
    val displayErrorMessage: Boolean = false,
    val accountVerified: Unit? = null,
    val userPremium: Boolean = false,
) {
    /**
     * Only spaces are removed: "+1 555 010 0199" becomes "+15550100199", while dashes or
     * parentheses stay.
     */
    val normalizedPhone: String = phoneNumberArg.replace(" ", "")

    val canSubmit: Boolean = verificationCode.trim().length == 6 && !loadingVerification

    val inputEnabled: Boolean = !loadingVerification

    private companion object {
        // Sample states, built once when the class is loaded.
        init {
            // These copies are built and discarded, and affect no other state.
            val sample = VerifyAccountUiState("+1 555 010 0199", true)
            sample.copy(verificationCode = "123456", loadingVerification = true)
            sample.copy(errorMessage = "Invalid verification code: 000000", displayErrorMessage = true)
        }
    }
}
