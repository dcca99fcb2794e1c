package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import feedback.ClickSound
import feedback.HapticEffect
import icons.Icon

/** A button's size (app.survey3.ButtonSize). */
typealias ButtonSize = app.survey3.ButtonSize

/** The kit's filled button; while [loading] it shows a spinner instead of [text] and takes no taps. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
    Button(onClick, modifier, enabled && !loading) {
        if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
    }

/**
 * The kit's text button: [icon]'s glyph (icons.Icon) before [text] in [color]; a tap plays
 * [feedback]'s sound and haptic effect, when given, before [onClick]. The two values after [icon]
 * are null at its one positional call (UiHelpersKt.textButton); they are read as a trailing icon
 * and a font size.
 */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    trailingIcon: Icon? = null,
    fontSize: androidx.compose.ui.unit.TextUnit? = null,
    feedback: Pair<ClickSound, HapticEffect>? = null,
    size: ButtonSize = ButtonSize.Medium,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
) {
    val view = LocalView.current
    val padding = if (size == ButtonSize.Small) PaddingValues(horizontal = 8.dp, vertical = 4.dp) else ButtonDefaults.TextButtonContentPadding
    TextButton({ if (feedback != null) { view.playSoundEffect(feedback.first.effect); view.performHapticFeedback(feedback.second.constant) }; onClick() }, modifier, contentPadding = padding) {
        val label = listOfNotNull(icon?.glyph, text, trailingIcon?.glyph).joinToString(" ")
        Text(label, color = color, fontSize = fontSize ?: androidx.compose.ui.unit.TextUnit.Unspecified, fontFamily = fontFamily)
    }
}
