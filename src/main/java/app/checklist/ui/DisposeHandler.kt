/*
 * Applies one of two style pairs to the stored AppearanceController when a DisposableEffect
 * starts. It then returns a CacheDisposable holding the same controller and a variant number taken
 * from kind. Only kind 1 reverses the order, applying the alternate secondary style before the
 * primary.
 */
package app.checklist.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.appearance.AppearanceController
import app.core.applyAlternateSecondaryStyle
import app.core.applyPrimaryStyle
import app.core.applySecondaryStyle

// Merge of 8 delegating lambdas.
internal class DisposeHandler(
    private val uploader: AppearanceController,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handle = uploader
        when (kind) {
            0 -> {
                handle.applyPrimaryStyle()
                handle.applySecondaryStyle()
            }

            1 -> {
                handle.applyAlternateSecondaryStyle()
                handle.applyPrimaryStyle()
            }

            // These kinds run the same pair as the else branch, but the returned variant still
            // tells them apart. For example, kind 3 returns variant 3, while kind 9 returns 7.
            2, 3, 4, 5 -> {
                handle.applyPrimaryStyle()
                handle.applyAlternateSecondaryStyle()
            }

            6 -> {
                handle.applyPrimaryStyle()
                // Same steps as kind 0; only the returned variant differs.
                handle.applySecondaryStyle()
            }

            else -> {
                handle.applyPrimaryStyle()
                handle.applyAlternateSecondaryStyle()
            }
        }
        // Every kind outside 0..6 shares variant 7.
        return CacheDisposable(handle, if (kind in 0..6) kind else 7)
    }
}
