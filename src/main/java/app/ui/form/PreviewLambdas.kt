/*
 * Provides four composable previews behind one three-argument function type, and index picks the
 * one drawn. Index 0 draws a warning icon for an animated-visibility scope, 1 draws a ContentField
 * with hint Name, 2 draws an InputField, and any other index draws a ClickableField. Each call
 * casts p1 to the expected scope, p2 to the Composer and p3 to the changed flags, so callers must
 * pass them in that order and with those types or a cast throws. The companion holds one shared
 * instance for each index from 0 to 3.
 */
package app.ui.form

import actions.ActionLambdas
import animation.AnimatedVisibilityScope
import app.longevity.ui.AgeNavigation
import com.launchdarkly.sdk.android.G_2
import app.survey3.ConfigLambda
import icons.Icon
import layout.PreviewScope
import runtime.Composer
import runtime.ComposerImpl
import ui.Modifiers

/**
 * Preview content for the form fields; [index] selects which preview is drawn.
 */
class PreviewLambdas(private val index: Int) : (Any, Any, Any) -> Unit {
    override operator fun invoke(p1: Any, p2: Any, p3: Any) {
        when (index) {
            0 -> {
                p1 as AnimatedVisibilityScope
                // Unlike the other branches, this one converts the flags in p3 but discards them,
                // so it never skips and always draws the icon.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                G_2.b(null, null, Icon.CircleExclamation, 0L, 0L, 0L, null, 0.0f, composer, 390, 250)
            }
            1 -> {
                p1 as PreviewScope
                val composer = p2 as Composer
                // Here p1 is only type-checked; the scope itself is not used.
                val changed = (p3 as Number).toInt()
                // nothing to redraw when the composer may skip this group
                if ((changed and 0x11) == 16) {
                    // The skip test needs bit 0x10 set and bit 0x01 clear: changed 16 gives 16 and
                    // may skip, while 17 gives 17 and always draws.
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val empty = Modifiers.empty
                // Arguments follow the ContentField order: hint Name, not read-only,
                // ActionLambdas(12) as label, the preview content, no placeholder, an empty
                // modifier, disabled, not single-line and default colors.
                AgeNavigation.ContentField(
                    "Name",
                    false,
                    ActionLambdas(12),
                    FormComposables.previewContent,
                    null,
                    empty,
                    false,
                    false,
                    null,
                    composer,
                    224694,
                    448
                )
            }
            2 -> {
                p1 as PreviewScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The skip rule is the same as in the Name preview.
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Arguments follow the InputField order: a sample text, hint Name, default colors,
                // imeAction 1, ConfigLambda(1) as the change handler, a derived modifier, disabled
                // and the default shape.
                AgeNavigation.InputField(
                    "Jennifer",
                    "Name",
                    null,
                    1,
                    ConfigLambda(1),
                    androidx.compose.foundation.layout.d_2.d(Modifiers.empty, 1.0f),
                    false,
                    null,
                    composer,
                    224694,
                    192
                )
            }
            else -> {
                p1 as PreviewScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The same skip rule applies as in the other drawing branches.
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // This branch reuses the sample text and hint from the InputField preview, and
                // ActionLambdas(12) from the Name preview.
                AgeNavigation.ClickableField(
                    "Jennifer",
                    "Name",
                    false,
                    ActionLambdas(12),
                    Modifiers.empty,
                    false,
                    composer,
                    28086,
                    32
                )
            }
        }
    }

    /**
     * Any index other than 0, 1 or 2, including negative ones, falls into the else branch, so
     * DEFAULT_PREVIEW stands for all of them.
     */
    companion object {
        val ANIMATED_VISIBILITY_PREVIEW = PreviewLambdas(0)
        val NAME_PREVIEW = PreviewLambdas(1)
        val JENNIFER_PREVIEW = PreviewLambdas(2)
        val DEFAULT_PREVIEW = PreviewLambdas(3)
    }
}
