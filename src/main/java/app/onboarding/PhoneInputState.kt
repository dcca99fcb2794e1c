/*
 * Derives phone-entry display text, validity and enabled flags from a number, a selected country
 * and a disabled flag; subclasses supply the error text.
 */
package app.onboarding

import app.country.Country
import app.data.allCountries
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

abstract class PhoneInputState(
    open val phoneNumber: String,
    open val countrySelected: Country,
    private val isDisabled: Boolean
) {
    /**
     * Built once when the instance is constructed, not on each read.
     */
    val countries: ImmutableList<Country> = allCountries().toImmutableList()

    val description: String
        get() = "We’ll send a verification code to this number."

    val isButtonEnabled: Boolean
        get() = !isDisabled

    val isInputEnabled: Boolean
        get() = true

    val formattedNumber: String
        get() = "+${countrySelected.code} $phoneNumber"

    val fullNumber: String
        get() = "+${countrySelected.code}${phoneNumber.replace(" ", "")}"

    /**
     * Spaces are stripped before the length check. With code 1 and "555 123 4567", there are 10
     * characters, so the number is valid unless disabled, and fullNumber is "+15551234567".
     */
    val isPhoneValid: Boolean
        get() {
            val cleaned = phoneNumber.replace(" ", "")
            return cleaned.length == 10 && !isDisabled
        }

    abstract val errorMessage: String

    abstract val displayErrorMessage: Boolean
}
