/*
 * Calls the phone log-in screen in the composer-and-flags call shape and passes every callback
 * through, except the country pick, which arrives as a name code.
 */
package phonelogin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.country.Country
import app.data.allCountries
import app.login.LogInScreenUiState
import app.ui.util.loginScreen
import Z.call

/**
 * The phone log-in screen in its compiled shape (composer and change flags), as its restart block
 * (app.login.LoginScreenContent) calls it: app.ui.util.loginScreen, which names a country by its
 * name code.
 */
@Suppress("UNUSED_PARAMETER")
fun LogInScreen(
    uiState: LogInScreenUiState,
    onBackClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onCountryItemClick: (Country) -> Unit,
    onContinueClick: () -> Unit,
    onLogInSuccessful: (String) -> Unit,
    onCreateAccountClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call {
    // The code is looked up by nameCode in allCountries. The first match goes to
    // onCountryItemClick, and an unknown code calls nothing.
    loginScreen(
        uiState, onBackClick, onPhoneNumberChange, { code -> allCountries().firstOrNull { it.nameCode == code }?.let(onCountryItemClick) },
        onContinueClick, onLogInSuccessful, onCreateAccountClick, modifier,
    )
}
