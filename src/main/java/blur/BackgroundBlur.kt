/*
 * A graphics-layer modifier that sets a blur render effect from a radius read lazily.
 */
package blur

import android.content.Context
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Blurs the content by [radius] px, read when the layer draws (so an animated radius doesn't
 * recompose); render effects need Android 12, older ones draw it sharp.
 */
fun Modifier.backgroundBlur(context: Context, radius: () -> Float): Modifier = graphicsLayer {
    val r = radius()
    // A zero or negative radius clears the effect instead of building one, so radius 0f draws
    // sharp on every version.
    renderEffect = if (r > 0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) BlurEffect(r, r) else null
}
