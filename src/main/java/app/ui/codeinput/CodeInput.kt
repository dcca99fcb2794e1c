package app.ui.codeinput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The verification code's entry: up to six digits; Done on the keyboard clears the focus. */
@Composable
fun CodeInput(value: String, onValueChange: (String) -> Unit, modifier: Modifier, focusManager: FocusManager, enabled: Boolean) =
    OutlinedTextField(
        value,
        { onValueChange(it.filter(Char::isDigit).take(6)) },
        modifier,
        enabled,
        label = { Text("Code") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
    )
