/*
 * Adapters for callers that pass extra composer and flag arguments. coloredShadow uses radius as
 * both the elevation and the corner radius, and level, offsetY, offsetX and defaults do not change
 * its result. addComposable registers route with its arguments. On each entry, it casts content to
 * a four-argument lambda and calls it with the destination's content scope, the back-stack entry
 * and the current composer, passing 0 as the change flags.
 */
package navigation

import Z.asLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import design.ShadowLevel

/**
 * Stateless; each call builds its result from its arguments alone.
 */
object NavigationHelpers {
    /** A shadow of [color] and [radius] under [modifier]'s rounded surface. */
    fun coloredShadow(modifier: Modifier, color: Color, radius: Dp, level: ShadowLevel, offsetY: Dp, offsetX: Float, defaults: Int) =
        modifier.shadow(radius, RoundedCornerShape(radius), ambientColor = color, spotColor = color)

    /** composable(route, arguments) showing [content], a compiled route content (scope, entry, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    fun addComposable(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>, content: Any, defaults: Int) =
        builder.composable(route, arguments) { entry ->
            content.asLambda<(Any, NavBackStackEntry, Composer, Int) -> Unit>()(this, entry, currentComposer, 0)
        }
}
