/*
 * Holds the phone log-in screen state and hands its phone number, country and disabled flag up to
 * PhoneInputState. The companion holds three fixed sample states, all built from one base value.
 */
package app.login

import app.country.Country
import app.onboarding.PhoneInputState
import app.data.allCountries as getCountriesData
import app.data.defaultCountry as buildCountry
import kotlinx.collections.immutable.toImmutableList

/**
 * isDisabled is taken from loadingLogIn, so any state with loadingLogIn set to true passes a
 * disabled input to PhoneInputState.
 */
data class LogInScreenUiState(
    override val phoneNumber: String,
    override val countrySelected: Country,
    val loadingLogIn: Boolean,

    val logInSuccessful: Unit?,
    override val errorMessage: String,
    override val displayErrorMessage: Boolean,
) : PhoneInputState(
    phoneNumber = phoneNumber,
    countrySelected = countrySelected,
    isDisabled = loadingLogIn
) {
    /**
     * These body properties are not constructor parameters, so copy never changes them and every
     * instance reports the same values.
     */
    val isInputActive: Boolean = true
    val buttonLabel = "Log In"
    val isNextEnabled: Boolean = true

    companion object {
        val INITIAL = LogInScreenUiState(
            phoneNumber = "",
            countrySelected = buildCountry(getCountriesData().toImmutableList()),
            loadingLogIn = false,
            logInSuccessful = null,
            errorMessage = "",
            displayErrorMessage = false
        )

        /**
         * Copies INITIAL, so the country and any fields not named here come from it.
         */
        val LOADING_LOG_IN = INITIAL.copy(
            phoneNumber = "999 192 5195",
            loadingLogIn = true
        )

        val ERROR = INITIAL.copy(
            phoneNumber = "999 192 5195",
            errorMessage = "There was an unknown error",
            displayErrorMessage = true
        )
    }
}
