/*
 * Lists the app's icons with their glyph strings, looks an icon up by its kebab-case name, and
 * draws one on a small round badge. IconBadge draws the icon through IconShape rather than through
 * its glyph.
 */
package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import dimens.scaledDp
import dimens.scaledSp

/**
 * The app's icons: glyphs of the Font Awesome icon font, which the project lacks; drawn as solid shapes (IconShape.kt).
 */
enum class Icon(val glyph: String) {
    AngleDown("\uf107"),
    AngleRight("\uf105"),
    ArrowDownToBracket("\ue094"),
    ArrowLeft("\uf060"),
    ArrowRight("\uf061"),
    ArrowsRotate("\uf021"),
    Bell("\uf0f3"),
    Check("\uf00c"),
    Circle("\uf111"),
    CircleArrowUp("\uf0aa"),
    CircleExclamation("\uf06a"),
    CircleInfo("\uf05a"),
    Ellipsis("\uf141"),
    FaceFrown("\uf119"),
    FaceMeh("\uf11a"),
    FaceSmile("\uf118"),
    Files("\ue178"),
    Google("\uf1a0"),
    Lightbulb("\uf0eb"),
    Mobile("\uf3ce"),
    PaperPlaneTop("\ue20a"),
    Plus("\uf067"),
    ThumbsDown("\uf165"),
    ThumbsUp("\uf164"),
    Xmark("\uf00d"),
    ;

    /**
     * fromValue puts a hyphen before every capital except the first, lowercases, and compares
     * exactly. ArrowDownToBracket becomes arrow-down-to-bracket, and any input with capitals or
     * spaces gives null. It scans every entry and builds the Regex anew for each one.
     */
    companion object {
        /** The icon a survey names in kebab case ("circle-info"), or null for a name it doesn't know. */
        fun fromValue(value: String): Icon? = entries.firstOrNull { it.name.replace(Regex("(?<=.)([A-Z])"), "-$1").lowercase() == value }
    }
}

/**
 * [icon] tinted [tint] on a round [background] badge; a null [contentDescription] leaves the badge
 * decorative.
 */
@Composable
fun IconBadge(contentDescription: String?, icon: Icon, background: Color, tint: Color, modifier: Modifier = Modifier) {
    val described = if (contentDescription == null) modifier else modifier.semantics { this.contentDescription = contentDescription }
    // A 16 scaled-dp circle filled with background, with the shape centred in it at 9 scaled sp.
    Box(described.size(scaledDp(16)).background(background, CircleShape), contentAlignment = Alignment.Center) {
        IconShape(icon, Modifier, tint, scaledSp(9))
    }
}
