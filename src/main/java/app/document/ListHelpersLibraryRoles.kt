/*
 * Gathers static helpers on a companion object. Two drawOutline overloads fill a shape outline in
 * a DrawScope, either with a brush and alpha or with an opaque colour, and branch on rectangle
 * versus rounded outlines. The rest provide a shared, lazily created paragraph iterator, getters
 * for default colours and a feature flag, and a Modifier extension that adds an elevation shadow
 * through a graphics layer. The only state they hold is the iterator kept on
 * ParagraphTextSegmentIterator itself.
 */
package app.document

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import graphics.RectangleOutline
import graphics.RoundedOutline
import outline.ShapeOutline
import palette.DefaultColors
import platform.ParagraphTextSegmentIterator
import shape.CornerShape

/**
 * The members R8 merged into [ListHelpers] from library internals, moved unchanged out of
 * ListHelpers.kt and kept out of the build (README): Compose's outline drawing, accessibility
 * paragraph iterator and shadow, and colour and flag defaults.
 */
abstract class ListHelpers {
    companion object {
        /**
         * Always fills with SrcOver and no colour filter; the caller's alpha is passed straight to
         * the draw call. Any outline type other than the two handled here throws.
         */
        @JvmStatic
        fun drawOutline(drawScope: DrawScope, outline: ShapeOutline, brush: Brush, alpha: Float) {
            val style = Fill
            when (outline) {
                is RectangleOutline -> {
                    // The rect's left and top become topLeft, and its width and height become
                    // size. For example, a rect from (10, 20) to (110, 70) draws at (10, 20) with
                    // size 100 by 50.
                    val rect = outline.rect
                    drawScope.drawRect(
                        brush = brush,
                        topLeft = Offset(rect.left, rect.top),
                        size = Size(rect.width, rect.height),
                        alpha = alpha,
                        style = style,
                        colorFilter = null,
                        blendMode = BlendMode.SrcOver
                    )
                }
                is RoundedOutline -> {
                    val path = outline.path
                    // A rounded outline that carries a path is drawn from that path; only when the
                    // path is null is it drawn as a round rect.
                    if (path != null) {
                        drawScope.drawPath(
                            path = path,
                            brush = brush,
                            alpha = alpha,
                            style = style,
                            colorFilter = null,
                            blendMode = BlendMode.SrcOver
                        )
                    } else {
                        val roundRect = outline.roundRect
                        // Only the bottom-left corner's x radius is read, and it is used as both x
                        // and y for all four corners.
                        val radius = roundRect.bottomLeftCornerRadius.x
                        // For example, a bottom-left radius of (12, 4) draws every corner as 12 by
                        // 12, whatever the other corners hold.
                        drawScope.drawRoundRect(
                            brush = brush,
                            topLeft = Offset(roundRect.left, roundRect.top),
                            size = Size(roundRect.width, roundRect.height),
                            cornerRadius = CornerRadius(radius, radius),
                            alpha = alpha,
                            style = style,
                            colorFilter = null,
                            blendMode = BlendMode.SrcOver
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Alpha is fixed at 1.0f, so only the colour's own alpha can make the fill transparent.
         */
        @JvmStatic
        fun drawOutline(drawScope: DrawScope, outline: ShapeOutline, color: Color) {
            val style = Fill
            when (outline) {
                is RectangleOutline -> {
                    val rect = outline.rect
                    drawScope.drawRect(
                        color = color,
                        topLeft = Offset(rect.left, rect.top),
                        size = Size(rect.width, rect.height),
                        alpha = 1.0f,
                        style = style,
                        colorFilter = null,
                        blendMode = BlendMode.SrcOver
                    )
                }
                is RoundedOutline -> {
                    val path = outline.path
                    // A rounded outline that carries a path is drawn from that path; only when the
                    // path is null is it drawn as a round rect.
                    if (path != null) {
                        // The path is drawn as is, with no offset, because it already holds its
                        // own coordinates.
                        drawScope.drawPath(
                            path = path,
                            color = color,
                            alpha = 1.0f,
                            style = style,
                            colorFilter = null,
                            blendMode = BlendMode.SrcOver
                        )
                    } else {
                        // Only the bottom-left corner's x radius is read, and it is used as both x
                        // and y for all four corners.
                        val roundRect = outline.roundRect
                        val radius = roundRect.bottomLeftCornerRadius.x
                        drawScope.drawRoundRect(
                            color = color,
                            topLeft = Offset(roundRect.left, roundRect.top),
                            size = Size(roundRect.width, roundRect.height),
                            cornerRadius = CornerRadius(radius, radius),
                            style = style,
                            alpha = 1.0f,
                            colorFilter = null,
                            blendMode = BlendMode.SrcOver
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Returns a shared ParagraphTextSegmentIterator instance, creating it on first use.
         */
        @JvmStatic
        fun getParagraphIterator(): ParagraphTextSegmentIterator {
            // The instance is created on first use and stored on ParagraphTextSegmentIterator;
            // later calls return that same instance.
            if (ParagraphTextSegmentIterator.instance == null) {
                // Stored in the iterator's static instance field, so every caller of this getter
                // and any other reader of that field share one object.
                ParagraphTextSegmentIterator.instance = ParagraphTextSegmentIterator()
            }
            // The cast cannot meet null here, because the branch above has just filled the field
            // if it was empty.
            return ParagraphTextSegmentIterator.instance as ParagraphTextSegmentIterator
        }

        @JvmStatic
        fun getSurfaceColor(): Long {
            // Returns the raw Long that DefaultColors holds, not a Color wrapper.
            return DefaultColors.surface
        }

        @JvmStatic
        fun getBackgroundColor(): Long {
            return DefaultColors.background
        }

        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            // Reads the flag on every call, so callers see its current value rather than one fixed
            // when the class was loaded.
            return FeatureFlags.enabled
        }

        /**
         * Draws an elevation shadow in the given shape; positive elevation also clips to the shape.
         */
        @JvmStatic
        fun Modifier.applyShadow(elevation: Float, shape: CornerShape): Modifier {
            // The clip flag is true exactly when elevation is positive, so clipping never happens
            // without a shadow.
            val clip = elevation > 0f
            // The same default colour is used for both the ambient and the spot shadow.
            val shadowColor = DefaultShadowColor
            // Elevation of zero or less returns the receiver as is, so no graphics layer, shadow
            // or clip is added; any positive elevation adds all three together.
            return if (elevation > 0f || clip) {
                then(
                    Modifier.graphicsLayer {
                        // Elevation is taken in dp and converted with the layer's density; for
                        // example, 4 dp at density 2.0 gives an 8 px shadow.
                        shadowElevation = elevation.dp.toPx()
                        // The layer's shape sets both the outline the shadow is cast from and the
                        // area the clip cuts to.
                        this.shape = shape
                        this.clip = clip
                        ambientShadowColor = shadowColor
                        spotShadowColor = shadowColor
                    }
                )
            } else {
                this
            }
        }

    }
}
