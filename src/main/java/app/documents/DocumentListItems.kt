/*
 * Supplies reusable Compose content for a document list: two bottom spacer items for lazy lists,
 * and a factory for the empty-state view shown inside an animated visibility block. Both spacers
 * add the navigation bar height so the last row clears the system bar. The empty-state lambda
 * takes the caller's BoxScope so it can fill and center itself in that parent.
 */
package app.documents

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.country.NavigationBarInsets
import app.fenlerex.ui.AppThemeTokens
import app.icons.GlyphIcon
import app.icons.IconGlyph
import app.icons.IconStyle
import app.navigation.login.StyledText
import app.ui.AppSpacer
import dimens.Dimens
import com.launchdarkly.sdk.android.G_2

object DocumentListItems {

    /**
     * Puts a scaled 64 plus the navigation bar inset as bottom padding on the spacer, so the list
     * ends with room above the system bar.
     */
    val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        val navigationBarHeight = NavigationBarInsets.height()
        AppSpacer(
            Modifier.padding(bottom = Dimens.scaledDp(64) + navigationBarHeight)
        )
    }

    /**
     * Uses a fixed height rather than padding: a scaled 40 plus the navigation bar inset.
     */
    val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        val navigationBarHeight = NavigationBarInsets.height()
        AppSpacer(
            Modifier.height(Dimens.scaledDp(40) + navigationBarHeight)
        )
    }

    // The outer box is aligned inside the given parent box.
    fun EmptyDocumentsNotification(boxScope: BoxScope): @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = with(boxScope) { Modifier.fillMaxSize().align(Alignment.Center) }) {
            // Pins the warning row to the top of the full-size box, while the column below stays
            // centered in the same box.
            val messageModifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(Dimens.scaledDp(16))
            val fontSize = Dimens.scaledSp(11)
            val iconSpacing = Dimens.scaledDp(8)
            // Draws the top notice with the exclamation glyph, using the small font size and icon
            // gap computed above and 8 scaled dp of vertical padding.
            G_2.b(
                "Upload at least one document",
                messageModifier,
                IconGlyph.CircleExclamation,
                fontSize = fontSize,
                contentPadding = PaddingValues(vertical = Dimens.scaledDp(8)),
                iconSpacing = iconSpacing,
            )
            // Centers the files icon and its caption in the box, spaced 12 scaled dp apart.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon and the caption both use the primary text color at 60% alpha, so the
                // empty state looks muted next to the notice.
                GlyphIcon(
                    IconGlyph.Files,
                    Modifier,
                    Dimens.scaledSp(32),
                    AppThemeTokens.colors().textPrimary.copy(alpha = 0.6f),
                    IconStyle.Light,
                )
                StyledText(
                    text = "No documents yet",
                    modifier = Modifier,
                    color = AppThemeTokens.colors().textPrimary.copy(alpha = 0.6f),
                    fontSize = Dimens.scaledSp(12),
                    fontWeight = AppThemeTokens.fontWeights().body,
                )
            }
        }
    }
}
