/*
 * Builds text styles and link-aware text: AutoLinkText finds web addresses with a pattern, styles
 * and tags each range, then on a tap looks up the tag at the tapped offset and hands its address
 * to the callback.
 */
package com.fenlerex.ui.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A text style of these values. */
fun textStyleOf(color: Color, fontSize: TextUnit, letterSpacing: TextUnit, fontFamily: FontFamily, fontWeight: FontWeight?, textAlign: TextAlign, shadow: Shadow?) =
    TextStyle(color = color, fontSize = fontSize, letterSpacing = letterSpacing, fontFamily = fontFamily, fontWeight = fontWeight, textAlign = textAlign, shadow = shadow)

/**
 * Matches http or https up to the next whitespace, so trailing punctuation such as a period
 * becomes part of the link.
 */
private val webAddress = Regex("""https?://\S+""")

/** [text] with its web addresses in [linkStyle]; a tap on one calls [onLinkClick] with it. */
@Suppress("DEPRECATION")
@Composable
fun AutoLinkText(text: String, modifier: Modifier, style: TextStyle, overflow: TextOverflow, maxLines: Int, onTextLayout: (TextLayoutResult) -> Unit, onLinkClick: (String) -> Unit, linkStyle: SpanStyle) {
    // The annotated text is rebuilt on every recomposition from the current text.
    val annotated = AnnotatedString.Builder(text).apply {
        // range.last is inclusive, hence the +1 for an exclusive end: a match over 6..24 is styled
        // and tagged from 6 until 25, and the tag holds the matched text.
        webAddress.findAll(text).forEach { addStyle(linkStyle, it.range.first, it.range.last + 1); addStringAnnotation("url", it.value, it.range.first, it.range.last + 1) }
    }.toAnnotatedString()
    // A tap anywhere calls this lambda; the lookup from offset to offset finds a link covering
    // that character, and a tap outside every link does nothing.
    ClickableText(annotated, modifier, style, overflow = overflow, maxLines = maxLines, onTextLayout = onTextLayout) { offset ->
        annotated.getStringAnnotations("url", offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
    }
}
