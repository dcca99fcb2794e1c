/*
 * Builds the app's one-field text input on Compose's BasicTextField and runs it through the given
 * composer with Z.call. The typed text and the cursor share one colour, and a placeholder is drawn
 * behind the field while the value is empty.
 */
package text

import Z.call
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

object TextFields {
    /** A one-field text input in [textColor]; [placeholder] shows in [placeholderColor] while [value] is empty. */
    fun AppTextField(
        value: String, placeholder: String, onValueChange: (String) -> Unit, modifier: Modifier?, singleLine: Boolean,
        textColor: Color, fontSize: TextUnit, style: TextStyle?, placeholderColor: Color, lineHeight: Long, leading: Any?,
        trailing: Any?, visualTransformation: Any?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, interactionSource: Any?,
        shape: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        // A null modifier falls back to the empty Modifier, and null keyboard options fall back to
        // KeyboardOptions.Default. The decoration box draws the placeholder before calling
        // field(), so the input sits on top of it. After the first typed character the value is no
        // longer empty, and the placeholder goes away on the next recomposition.
        BasicTextField(
            value, onValueChange, modifier ?: Modifier, textStyle = TextStyle(color = textColor, fontSize = fontSize),
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, cursorBrush = SolidColor(textColor),
            decorationBox = { field ->
                if (value.isEmpty()) AppText(placeholder, color = placeholderColor, fontSize = fontSize)
                field()
            },
        )
    }
}
