/*
 * Holds the single color value used for the system bars.
 */
package palette

import androidx.compose.ui.graphics.Color

object Supplements {
    /** The system bars are drawn see-through, so the screen's own background shows behind them. */
    val barColor: Color = Color.Transparent
}
