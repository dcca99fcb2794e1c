/*
 * Captures the arguments of a NetworkImage or ImpactScoreCard call and replays that call when
 * invoked with a Composer. The two public constructors fix the type and pack their parameters into
 * shared slots. invoke then casts each slot back to the type its composable takes, so the slot
 * meanings depend entirely on which constructor built the instance.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import app.compose.spreadBits
import app.longevity.ui.ImpactScoreCard
import app.longevity.ui.NetworkImage

/**
 * Restarts either a [NetworkImage] (type 0) or an [ImpactScoreCard] (type 1) with the captured arguments.
 */
class ContentLambda private constructor(
    val type: Int,
    val modelOrValidationText: Any?,
    val modifier: Modifier?,
    val text: String?,
    val alignmentOrSourceLabel: Any?,
    val contentScaleOrSourceUrl: Any?,
    val floatValue: Float,
    val colorFilterOrOnClose: Any?,
    val contextOrUriHandler: Any?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Type 0 layout: model in the first slot, content description in text, then alignment, content
     * scale, alpha in floatValue, color filter and context.
     */
    constructor(
        model: Any?,
        modifier: Modifier?,
        contentDescription: String?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        context: Context?,
        changed: Int,
        defaults: Int,
    ) : this(0, model, modifier, contentDescription, alignment, contentScale, alpha, colorFilter, context, changed, defaults)

    /**
     * Type 1 layout: impactScore in text, validationText in the first slot, sourceLabel and
     * sourceUrl in the alignment and content scale slots, scoreValue in floatValue, and
     * onCloseClick in the color filter slot.
     */
    constructor(
        impactScore: String,
        scoreValue: Float,
        validationText: String,
        sourceLabel: String,
        sourceUrl: String,
        onCloseClick: () -> Unit,
        modifier: Modifier?,
        uriHandler: UriHandler?,
        changed: Int,
        defaults: Int,
    ) : this(1, validationText, modifier, impactScore, sourceLabel, sourceUrl, scoreValue, onCloseClick, uriHandler, changed, defaults)

    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The captured changed flags, with the lowest bit set, go through spreadBits and are
        // passed to both composables; defaults is passed as captured.
        val effectiveModifierInt = spreadBits(changed or 1)
        // Any type other than 0 takes the ImpactScoreCard branch, which reads the slots back in
        // that composable's parameter order.
        when (type) {
            0 ->
                NetworkImage(
                    modelOrValidationText,
                    modifier,
                    text,
                    alignmentOrSourceLabel as Alignment?,
                    contentScaleOrSourceUrl as ContentScale?,
                    floatValue,
                    colorFilterOrOnClose as ColorFilter?,
                    contextOrUriHandler as Context?,
                    composer,
                    effectiveModifierInt,
                    defaults,
                )

            else ->
                ImpactScoreCard(
                    text as String,
                    floatValue,
                    modelOrValidationText as String,
                    alignmentOrSourceLabel as String,
                    contentScaleOrSourceUrl as String,
                    colorFilterOrOnClose as () -> Unit,
                    modifier,
                    contextOrUriHandler as UriHandler?,
                    composer,
                    effectiveModifierInt,
                    defaults,
                )
        }
    }
}
