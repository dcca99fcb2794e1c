/*
 * Holds seven FontFamily values, with short aliases for three of them and a factory that wraps one
 * font resource as a family.
 */
package app.ui.colors

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily

/**
 * The app's seven font families, each built from one font resource.
 */
class ColorPalette(
    val regular: FontFamily,
    val bold: FontFamily,
    val bodyFont: FontFamily,
    val titleFont: FontFamily,
    val headingFont: FontFamily,
    val descriptionFont: FontFamily,
    val emphasisFont: FontFamily,
) {
    // The heading and body families under the names the screens read them by.
    val heading get() = headingFont
    /**
     * The aliases read their backing property on each access, so they always match it.
     */
    val body get() = bodyFont
    val emphasis get() = emphasisFont

    companion object {
        /** A family holding the single font of resource [resId]. */
        @JvmStatic
        fun font(resId: Int): FontFamily = Font(resId).toFontFamily()
    }
}
