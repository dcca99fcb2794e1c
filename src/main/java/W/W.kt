/*
 * Lets code that holds a Composer and raw values call material3 pieces. The progress wrapper
 * passes only modifier and color on to CircularProgressIndicator. The divider pieces work
 * together. O_2.c packs the outline-variant color into a Long, W_2.a gives the default thickness
 * in dp, X_2 draws the line from those values, and Y_2 re-runs AppThemeTokens.HorizontalDivider
 * when its scope recomposes. SheetState.b suspends until the sheet is hidden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// R8's short names of Compose material3 (androidx.compose.material3), joined once here.
package W

import Z.call
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.fenlerex.ui.AppThemeTokens

/** ProgressIndicatorKt */
object Q0_2 {
    /** CircularProgressIndicator(modifier, color); the other arguments are left at their defaults */
    @JvmStatic @JvmName("b")
    fun b(modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.call { CircularProgressIndicator(modifier ?: Modifier, color) }
}

/** DividerDefaults */
object W_2 {
    /** Thickness (its dp value) */
    val a = DividerDefaults.Thickness.value
}

/** the color scheme's values */
object O_2 {
    /** the outline-variant color of MaterialTheme's scheme (the divider's color token) */
    fun c(composer: Composer, token: Int) = composer.call { MaterialTheme.colorScheme.outlineVariant }.value.toLong()
}

/** HorizontalDivider's draw block: a line of [thickness] dp across the middle */
fun X_2(thickness: Float, color: Long): (DrawScope) -> Unit = { scope ->
    with(scope) {
        // Half the stroke width in pixels: the stroke is centred here, so it covers 0 to
        // thickness. For example, 1dp at density 2 is 2px, which gives y = 1.
        val y = Dp(thickness).toPx() / 2
        // The line spans the full width. Color(color.toULong()) restores the bits that
        // value.toLong() packed in O_2.c.
        drawLine(Color(color.toULong()), Offset(0f, y), Offset(size.width, y), Dp(thickness).toPx())
    }
}

/** HorizontalDivider's recompose block */
fun Y_2(modifier: Modifier?, thickness: Float, color: Long, changed: Int, defaults: Int): (Composer, Int) -> Unit =
    { composer, _ -> AppThemeTokens.HorizontalDivider(modifier, thickness, color, composer, updateChangedFlags(changed or 1), defaults) }

/** SheetState */
typealias X0_2 = SheetState
/** SheetState.hide */
suspend fun SheetState.b() = hide()

/** TopAppBarColors */
typealias O1_2 = androidx.compose.material3.TopAppBarColors
