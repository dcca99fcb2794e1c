/*
 * Adapts the Material text button to a signature that also takes a composer and change flags,
 * showing the label at a size given in sp; the flag parameters are not read, and a null modifier
 * falls back to the empty Modifier.
 */
package app.navigation.plans

import Z.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * A text button with [text] of [size] sp, in the compiled shape (composer and change flags) its
 * restart block TextButtonContent calls; a disabled one takes no click.
 */
fun TextButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, size: Float, enabled: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    androidx.compose.material3.TextButton(onClick, modifier ?: Modifier, enabled) { Text(text, fontSize = size.sp) }
}
