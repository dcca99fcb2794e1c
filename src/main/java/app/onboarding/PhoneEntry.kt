/*
 * Shows a phone-number form driven by PhoneInputState: description, a phone-keyboard text field,
 * an optional error line and a continue button. It emits its children without a container of its
 * own, so the caller's layout arranges them.
 */
package app.onboarding

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

/** A phone number's entry, as the log-in and create-account screens share it through PhoneInputState. */
@Composable
fun PhoneEntry(state: PhoneInputState, buttonLabel: String, onPhoneNumberChange: (String) -> Unit, onContinueClick: () -> Unit) {
    Text(state.description)
    OutlinedTextField(state.phoneNumber, onPhoneNumberChange, label = { Text("Phone number") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
    // An empty message hides the line even while displayErrorMessage is true.
    if (state.displayErrorMessage && state.errorMessage.isNotEmpty()) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
    // A blank number keeps the button disabled even when the state enables it; "   " counts as
    // blank.
    Button(onContinueClick, enabled = state.isButtonEnabled && state.phoneNumber.isNotBlank()) { Text(buttonLabel) }
}
