/*
 * Holds the create-account screen's state as an immutable data class. Its phone number and country
 * also feed the PhoneInputState base, and the base's isDisabled follows loadingCreateAccount, so
 * input locks while the account is being created.
 */
package account

import app.country.Country
import app.data.allCountries
import app.data.defaultCountry
import app.onboarding.PhoneInputState
import kotlinx.collections.immutable.toImmutableList

data class CreateAccountScreenUiState(
    override val phoneNumber: String = "",
    override val countrySelected: Country =
        defaultCountry(allCountries().toImmutableList()),
    val loadingCreateAccount: Boolean = false,
    val accountCreated: Unit? = null,
    override val errorMessage: String = "",
    override val displayErrorMessage: Boolean = false,
) : PhoneInputState(
        phoneNumber = phoneNumber,
        countrySelected = countrySelected,
        isDisabled = loadingCreateAccount,
    ) {
    /**
     * These are declared in the body rather than the constructor, so copy, equals and toString
     * leave them out.
     */
    val subtitle: String = "Create an Account"
    val inputActive: Boolean = true
    val isPhoneInvalid: Boolean = false

    companion object {
        val initial = CreateAccountScreenUiState()
        /**
         * Uses the same defaults as initial, but with the error text set and shown.
         */
        val accountAlreadyExists =
            CreateAccountScreenUiState(
                errorMessage = "Phone or email already exists",
                displayErrorMessage = true,
            )
    }
}
