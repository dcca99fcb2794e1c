// R8's short names of Compose foundation's text options (androidx.compose.foundation.text), joined once here.
package Q

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization

/** KeyboardOptions' constructor with defaults; the options the chat's input asks for: sentences capitalized */
fun h_2(flags: Int, defaults: Int) = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
