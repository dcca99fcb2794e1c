/*
 * Provides five fixed content lambdas, chosen by type and exposed as shared companion instances.
 * They are a spacer padded by insets, a spacer padded by the bottom bar height, two that emit
 * nothing, and an action prompt with no-op callbacks. Each one first checks the changed flags and
 * lets the composer skip the group when nothing needs to run.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bars.bottomBarHeight
import app.insets.insetsPadding
import app.layout.ListSpacer
import app.prompts.ActionPrompt

/**
 * Content lambdas for list items and previews, picked by [type].
 */
class PreviewLambda(
    val type: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    ) {
        // The skip test keeps bits 0 and 4. For example, changed 16 gives 16 and skips while the
        // composer is skipping, whereas 17 gives 17 and 0 gives 0, and both run the content.
        when (type) {
            0 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListSpacer(composer, Modifier.insetsPadding())
                }

            1 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListSpacer(composer, Modifier.padding(bottom = bottomBarHeight(composer)))
                }

            // Types 2 and 3 behave the same way: they either skip the group or emit nothing.
            2 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }

            3 ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }

            else ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both callbacks are empty, so the prompt's buttons do nothing when pressed.
                    ActionPrompt("Unlock My Evaluation", "Continue", {}, {}, null, 0L, composer, 3510, 48)
                }
        }
    }

    /**
     * One shared instance per type, so callers reuse these objects instead of creating new ones.
     */
    companion object {
        @JvmField
        val TOP_SPACER = PreviewLambda(0)

        @JvmField
        val BOTTOM_SPACER = PreviewLambda(1)

        @JvmField
        val EMPTY_CONTENT = PreviewLambda(2)

        @JvmField
        val EMPTY_CONTENT_SECONDARY = PreviewLambda(3)

        @JvmField
        val UNLOCK_PROMPT_PREVIEW = PreviewLambda(4)
    }
}
