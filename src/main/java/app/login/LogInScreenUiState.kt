package app.login

import app.country.Country
import app.onboarding.PhoneInputState
import countrydata.getCountriesData
import countrymapping.buildCountry

data class LogInScreenUiState(
    val phoneNumber: String,
    val countrySelected: Country,
    val loadingLogIn: Boolean,

    val logInSuccessful: Unit?,
    override val errorMessage: String,
    override val displayErrorMessage: Boolean,
) : PhoneInputState(
    phoneNumber = phoneNumber,
    countrySelected = countrySelected,
    loading = loadingLogIn
) {
    /**
     * These fixed overrides keep the phone field and the button always enabled on this screen.
     */
    override val isInputActive: Boolean = true
    override val buttonLabel = "Log In"
    override val isNextEnabled: Boolean = true

    companion object {
        /**
         * The initial country is built once, when the companion is first used; an empty phone
         * string and a null logInSuccessful mean nothing is pending.
         */
        val INITIAL = LogInScreenUiState(
            phoneNumber = "",
            countrySelected = buildCountry(ef.c_2.X(getCountriesData())),
            loadingLogIn = false,
            logInSuccessful = null,
            errorMessage = "",
            displayErrorMessage = false
        )

        /**
         * LOADING_LOG_IN and ERROR are copies of INITIAL, so they share its country and change
         * only the listed fields.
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
