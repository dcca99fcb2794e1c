/*
 * Draws plain solid shapes in place of icon-font glyphs. Each Icon maps to a triangle, diamond,
 * rounded square or circle, and to a one-word label. IconWord sets the shape and the word side by
 * side in a row that fitsWord keeps wide enough. Sizes are text units, so an icon without a size
 * follows the surrounding text size. Colours fall back from the tint to the content colour, then
 * to black.
 */
package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

// The icon font that Icon's glyphs belong to is not in the project: each icon is drawn as one solid shape in its caller's
// tint instead, and an icon-only button says in a word what it does.

/** A shape through [p]'s points (x, y pairs, as fractions of the size). */
private fun polygon(vararg p: Float) = GenericShape { s, _ ->
    moveTo(p[0] * s.width, p[1] * s.height)
    // Each later x, y pair adds a straight edge, so p must hold an even count of floats, at least
    // two; close then joins the last point back to the first.
    for (i in 2 until p.size step 2) lineTo(p[i] * s.width, p[i + 1] * s.height)
    close()
}

/**
 * Left's tip is the middle of the left edge, (0, .5), with its base along the right edge; the
 * other triangles turn the same way, and Diamond touches the midpoint of each side.
 */
private val Left = polygon(0f, .5f, 1f, 0f, 1f, 1f)
private val Right = polygon(1f, .5f, 0f, 0f, 0f, 1f)
private val Up = polygon(.5f, 0f, 1f, 1f, 0f, 1f)
private val Down = polygon(.5f, 1f, 0f, 0f, 1f, 0f)
private val Diamond = polygon(.5f, 0f, 1f, .5f, .5f, 1f, 0f, .5f)

/** The solid shape that stands for this icon: arrows point their way, marks are diamonds, things squares, the rest circles. */
val Icon.shape: Shape
    get() = when (this) {
        Icon.ArrowLeft -> Left
        Icon.AngleRight, Icon.ArrowRight, Icon.PaperPlaneTop -> Right
        Icon.AngleDown, Icon.ArrowDownToBracket, Icon.ThumbsDown -> Down
        Icon.CircleArrowUp, Icon.ThumbsUp -> Up
        Icon.Check, Icon.Plus, Icon.Xmark -> Diamond
        // RoundedCornerShape(15) rounds each corner by 15 percent of the shape's shorter side.
        Icon.Bell, Icon.Files, Icon.Lightbulb, Icon.Mobile -> RoundedCornerShape(15)
        else -> CircleShape
    }

/** What a button that shows only this icon does, in a word. */
val Icon.word: String
    get() = when (this) {
        // Icons not listed fall back to their enum name unchanged, so Bell reads Bell and
        // CircleInfo reads CircleInfo.
        Icon.ArrowLeft -> "Back"
        Icon.PaperPlaneTop, Icon.CircleArrowUp -> "Send"
        Icon.ArrowDownToBracket -> "Save"
        Icon.Ellipsis -> "More"
        Icon.ThumbsUp -> "Yes"
        Icon.ThumbsDown -> "No"
        Icon.Xmark -> "Close"
        Icon.AngleRight -> "Open"
        else -> name
    }

/** [size], else the text size around, else 14 sp. */
@Composable
private fun iconSize(size: TextUnit) = listOf(size, LocalTextStyle.current.fontSize, 14.sp).first { it.isSpecified }

/** [icon]'s solid shape, [size] high, in [tint] (else the content colour, else black, as a text would be). */
@Composable
fun IconShape(icon: Icon, modifier: Modifier = Modifier, tint: Color = Color.Unspecified, size: TextUnit = TextUnit.Unspecified) =
    Box(modifier.size(with(LocalDensity.current) { iconSize(size).toDp() }).background(tint.takeOrElse { LocalContentColor.current }.takeOrElse { Color.Black }, icon.shape))

/** At least the size of [icon]'s shape and word at [size], with room at the ends: a button's own fixed size would cut the word. */
@Composable
fun Modifier.fitsWord(icon: Icon, size: TextUnit = TextUnit.Unspecified): Modifier {
    // The word is measured at the same font size the Text in IconWord uses, so the minimum matches
    // what is drawn.
    val text = rememberTextMeasurer().measure(icon.word, TextStyle(fontSize = iconSize(size))).size
    // Width is the word, plus the 4 dp gap before it, plus twice the icon size. At density and
    // font scale 1, a 30 px word at 14 sp gives 30 + 4 + 28 = 62 dp. Height covers the text line
    // only.
    return with(LocalDensity.current) { sizeIn(minWidth = text.width.toDp() + 4.dp + iconSize(size).toDp() * 2, minHeight = text.height.toDp()) }
}

/** An icon-only button's face: [icon]'s shape and its word in [tint], in [modifier] (the button's), grown to fit them. */
@Composable
fun IconWord(icon: Icon, modifier: Modifier = Modifier, tint: Color = Color.Unspecified, size: TextUnit = TextUnit.Unspecified) =
    Row(Modifier.fitsWord(icon, size).then(modifier), Arrangement.Center, Alignment.CenterVertically) {
        // fitsWord comes before the caller's modifier, so its minimum applies outside, and a fixed
        // size from the button is raised to it rather than cutting it.
        IconShape(icon, Modifier, tint, size)
        Text(icon.word, Modifier.padding(start = 4.dp), style = TextStyle(color = tint, fontSize = iconSize(size)))
    }
