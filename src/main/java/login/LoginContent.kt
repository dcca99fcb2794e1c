/*
 * Lays out the phone log-in through OnboardingQuestion, passing Log In, the back handler and the
 * modifier. Its content is the phone entry and a create-account link.
 */
package login

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.LogInScreenUiState
import app.onboarding.OnboardingQuestion
import app.onboarding.PhoneEntry

/**
 * The phone log-in's content (app.ui.util.loginScreen draws it): the phone entry and its button,
 * and [onCreateAccountClick]'s way in. The country stays the state's (no picker is drawn, so
 * [onCountryItemClick] is not called).
 */
@Composable
fun LoginContent(
    uiState: LogInScreenUiState,
    onContinueClick: () -> Unit,
    onCountryItemClick: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCreateAccountClick: () -> Unit,
) = OnboardingQuestion("Log In", true, onBackClick, modifier) {
    PhoneEntry(uiState, uiState.buttonLabel, onPhoneNumberChange, onContinueClick)
    // The create-account link follows the phone entry in the question's content and runs
    // onCreateAccountClick.
    TextButton(onCreateAccountClick) { Text("Create an Account") }
}
