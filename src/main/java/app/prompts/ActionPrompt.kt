/*
 * Draws a column holding one or two full-width IconLabelButton calls inside composer.call, taking
 * its modifier, colours and content from the arguments rather than from composition state.
 */
package app.prompts

import Z.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fenlerex.ui.AppThemeTokens

/**
 * A screen's foot of two actions, as the report draws its own ([label], then [hint] in the accent
 * colour) on [background] (a packed Color; 0 is transparent), in the compiled shape PreviewLambda's
 * preview calls.
 */
fun ActionPrompt(
    label: String, hint: String?, onMainAction: () -> Unit, onHintClick: () -> Unit, modifier: Modifier?, background: Long,
    composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    // A null modifier falls back to the empty Modifier, and the Long reaches Color through
    // toULong, which keeps every bit, so a negative value still maps to a packed colour.
    Column((modifier ?: Modifier).background(Color(background.toULong()))) {
        AppThemeTokens.IconLabelButton(label, null, AppThemeTokens.colors.textColor.value.toLong(), onMainAction, Modifier.fillMaxWidth(), currentComposer, 0, 0)
        // With a null hint only the main button is drawn, and onHintClick is never attached.
        hint?.let { AppThemeTokens.IconLabelButton(it, null, AppThemeTokens.colors.accentColor.value.toLong(), onHintClick, Modifier.fillMaxWidth(), currentComposer, 0, 0) }
    }
}
