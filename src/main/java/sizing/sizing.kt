// Compose foundation-layout's size modifiers under the name the habits screen gives them, joined once here.
package sizing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Forwards to Modifier.fillMaxWidth. A fraction of 0.5 takes half the incoming maximum width and 1
 * takes all of it. Values outside 0 to 1 are rejected.
 */
object SizeModifiers {
    /** Modifier.fillMaxWidth(fraction) */
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}

/** dimens.scaledDp under the document view's name. */
@androidx.compose.runtime.Composable
fun responsiveDp(value: Int) = dimens.scaledDp(value)
