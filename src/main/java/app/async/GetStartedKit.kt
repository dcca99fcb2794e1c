/*
 * Supplies the get-started screen's building blocks as thin, stateless wrappers over Compose
 * Material 3 and the app's UI kit; each one returns its input or builds a single component. The
 * buttons read their colours from appColors() during composition, so a theme change reaches them
 * on the next recomposition. The enabled flag is passed straight through, which leaves the
 * disabled look to the underlying buttons.
 */
package app.async

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.buttons.FilledButton
import app.ui.icons.AppIcon
import theme.appColors
import video.RawVideoSource
import video.VideoSource

// The UI kit's names GetStartedContent calls that no file held, written from its calls.

/** The player's source: the bundled raw clip (video.RawVideoSource), as the onboarding's video plays it. */
fun PlayerSettings(): VideoSource = RawVideoSource

/** The vector drawable [id] (Compose's ImageVector.vectorResource). */
@Composable
fun loadVector(id: Int): ImageVector = ImageVector.vectorResource(id)

/** The logo's and the link's modifiers: no call shows more than the modifier they extend. */
fun Modifier.logoModifier(): Modifier = this

/**
 * Returns the receiver untouched, exactly like logoModifier, so adding it to a chain changes
 * nothing about layout or input.
 */
fun Modifier.linkModifier(): Modifier = this

/** A tappable text's size. */
enum class TextSize(val fontSize: TextUnit) { Medium(16.sp) }

/** A tappable line of text in the kit's text colour; no taps while not [enabled]. */
@Composable
fun SubtitleText(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, size: TextSize) =
    TextButton(onClick, modifier, enabled) { Text(text, color = appColors().text, fontSize = size.fontSize) }

/** The screen's main button: [text], then [icon]'s shape, in the kit's accent colour; while [isLoading] a spinner, no taps. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, icon: AppIcon, modifier: Modifier, enabled: Boolean, isLoading: Boolean) =
    FilledButton(onClick, modifier, ButtonDefaults.shape, appColors().accent, Color.White, enabled, isLoading) {
        // Text and icon share one Row centred vertically, and the 6 dp start padding on the icon
        // is the only gap between them.
        Row(verticalAlignment = Alignment.CenterVertically) { Text(text); icons.IconShape(icon, Modifier.padding(start = 6.dp)) }
    }
