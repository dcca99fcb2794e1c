/*
 * Draws a loading indicator for an AnimatedVisibility scope: a primary-coloured arrows-rotate icon
 * spins continuously above a small "Loading Recommendation" text, both centred in a column with
 * scaled spacing. The content is stored as a lambda value, so callers pass it as content rather
 * than calling it.
 */
package app.guide.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.icons.IconName
import app.model.Dimens
import app.fenlerex.ui.AppThemeTokens
import app.ui.components.AppIcon
import app.ui.text.LinkText

internal object AnimatedLoadingContent {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            Modifier,
            Arrangement.spacedBy(Dimens.scaledDp(10)),
            Alignment.CenterHorizontally
        ) {
            val transition = rememberInfiniteTransition(label = "Infinite rotation")
            // Each 2000 ms tween turns from 0 to 360 degrees and then restarts. Because 360 and 0
            // are the same angle, the restart does not show.
            val rotation by transition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 2000)),
                label = "Infinite rotation"
            )
            AppIcon(
                IconName.ArrowsRotate,
                Modifier.graphicsLayer { rotationZ = rotation },
                Dimens.scaledSp(20),
                AppThemeTokens.colors.primary
            )
            LinkText(
                "Loading Recommendation",
                modifier = Modifier,
                color = AppThemeTokens.colors.primary,
                fontSize = Dimens.scaledSp(11),
                style = AppThemeTokens.typography.body
            )
        }
    }
}
