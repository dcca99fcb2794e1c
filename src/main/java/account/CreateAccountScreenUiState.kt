package account

import app.country.Country
import navigation.FaceAgingNavigation
import app.onboarding.PhoneInputState
import region.CountryDefaults
import util.ListHelpers

/**
 * The default country is worked out each time an instance is built without an explicit country.
 */
data class CreateAccountScreenUiState(
    val phoneNumber: String = "",
    val countrySelected: Country =
        CountryDefaults.defaultCountry(ListHelpers.toList(FaceAgingNavigation.countries())),
    val loadingCreateAccount: Boolean = false,
    val accountCreated: Unit? = null,
    override val errorMessage: String = "",
    override val displayErrorMessage: Boolean = false,
) : PhoneInputState(
        phoneNumber = phoneNumber,
        country = countrySelected,
        loadingCreateAccount = loadingCreateAccount,
    ) {
    /**
     * These values are fixed: the input is always active and never flagged invalid here.
     */
    override val subtitle: String = "Create an Account"
    override val inputActive: Boolean = true
    override val isPhoneInvalid: Boolean = false

    companion object {
        val initial = CreateAccountScreenUiState()
        /**
         * A preset error state; every other field takes its default.
         */
        val accountAlreadyExists =
            CreateAccountScreenUiState(
                errorMessage = "Phone or email already exists",
                displayErrorMessage = true,
            )
    }
}
