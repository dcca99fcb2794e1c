/*
 * Lays out a percentage answer inside an E.t_2 scope as three stacked pieces: a full-size Canvas
 * shading the filled share, a percentage label, and the answer text. The draw block and the layer
 * block are kept in remembered slots, each in its own replaceable group, so they are rebuilt only
 * when their inputs change. The same scope-based skip check as the plain answer lambda guards all
 * of it.
 */
package app.survey3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import components.StyledText
import dimens.bodyTextSize
import dimens.dimension
import layers.LayerBlock
import theme.surveyColors
import theme.surveyTypography
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

internal class SurveyPercentageLambda(
    private val percentageWidthProvider: Function0<Float>,
    private val percentage: Int,
    private val alphaProvider: Function0<Float>,
    private val text: String,
    private val isEnabled: Boolean,
    private val isVisible: Boolean
) : @JvmSuppressWildcards Function3<@JvmSuppressWildcards E.t_2, @JvmSuppressWildcards Composer, Int, Unit> {
    override fun invoke(
        scope: E.t_2,
        composer: Composer,
        changed: Int
    ) {
        // Skip when the scope is unchanged and the composer allows skipping
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        // The masked value is 18 only when scope is known unchanged and the low bit is clear. In
        // that case, if the composer is skipping, nothing below runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = surveyColors(composer).primary

            // Remembered draw block for the filled part of the answer
            composer.startReplaceableGroup(-687294384)
            // `or` rather than `||` makes both changed calls run every time. Each call records its
            // value in the slot table, and skipping one would shift the slots read afterwards.
            val drawInvalid = composer.changed(percentageWidthProvider) or composer.changed(color)
            var drawBlock = composer.rememberedValue()
            // Composer.Empty means this group has no stored block yet, so one is created even when
            // neither input changed.
            if (drawInvalid || drawBlock === Composer.Empty) {
                drawBlock = PercentageWidthDrawLambda(percentageWidthProvider, color)
                composer.updateRememberedValue(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = drawBlock as (DrawScope) -> Unit
            composer.endReplaceableGroup()
            Canvas(Modifier.fillMaxSize(), onDraw, composer, 6)

            // For a percentage of 42 the label reads "42%".
            val offset = "$percentage%"
            val percentageModifier = scope.a(Modifier, m0.a_2.C)

            // Remembered graphics layer block for the percentage label
            composer.startReplaceableGroup(-687280730)
            // The layer block depends only on alphaProvider and is recreated when a different
            // provider instance arrives.
            val layerInvalid = composer.changed(alphaProvider)
            var layerBlock = composer.rememberedValue()
            if (layerInvalid || layerBlock === Composer.Empty) {
                layerBlock = LayerBlock(alphaProvider, 8)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val onLayer = layerBlock as (GraphicsLayerScope) -> Unit
            composer.endReplaceableGroup()
            StyledText(
                offset,
                percentageModifier.graphicsLayer(onLayer).padding(start = dimension(11, composer, 6)),
                surveyColors(composer).primary,
                bodyTextSize(composer, 12),
                0L,
                surveyTypography(composer).caption,
                null,
                0,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                4048
            )
            val textModifier = scope.a(Modifier, m0.a_2.D)
            // The answer text is placed last with its own scope modifier, receiving isEnabled and
            // isVisible.
            kotlin.jvm.internal.k_2.g(text, isEnabled, isVisible, textModifier, composer, 0)
        }
    }
}
