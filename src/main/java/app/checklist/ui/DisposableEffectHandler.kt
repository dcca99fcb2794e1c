/*
 * Supplies the start and dispose logic for DisposableEffect. On entry each kind applies a fixed
 * sequence of styling calls to the stored AppearanceController and returns a kind-specific
 * DisposableEffectResult. Most kinds call onLaunched first. Kind 4 instead hands onLaunched, with
 * the controller, to the returned DisposableAction. The secondary constructor fixes kind at 4.
 */
package app.checklist.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.account2.AccountDisposeAction
import app.appearance.AppearanceController
import app.core.applyAlternatePrimaryStyle
import app.core.applyAlternateSecondaryStyle
import app.core.applyPrimaryStyle
import app.core.applySecondaryStyle
import app.documents.NavigationEvent
import app.effects.DisposableAction
import app.longevity.NavigationRoute

// Merge of 8 delegating lambdas.
internal class DisposableEffectHandler(
    private val onLaunched: () -> Unit,
    private val uploader: AppearanceController,
    private val kind: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Takes its arguments in reverse order from the primary constructor. The two types differ, so
     * the compiler rejects a swapped call.
     */
    constructor(uploader: AppearanceController, onLaunched: () -> Unit) : this(onLaunched, uploader, 4)

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                onLaunched()
                uploader.applyPrimaryStyle()
                uploader.applySecondaryStyle()
                return NoOpDisposable()
            }

            1 -> {
                onLaunched()
                // Uses the alternate primary style in place of the primary one, then the usual
                // secondary style.
                uploader.applyAlternatePrimaryStyle()
                uploader.applySecondaryStyle()
                return NavigationRoute()
            }

            2 -> {
                onLaunched()
                uploader.applyPrimaryStyle()
                uploader.applySecondaryStyle()
                // Kinds 2, 3 and 5 run identical steps and differ only in the number passed to
                // NavigationEvent: 0, 1 and 2.
                return NavigationEvent(0)
            }

            3 -> {
                onLaunched()
                uploader.applyPrimaryStyle()
                uploader.applySecondaryStyle()
                return NavigationEvent(1)
            }

            4 -> {
                // onLaunched is not called at this point; it is only passed on to DisposableAction
                // together with the controller.
                uploader.applyPrimaryStyle()
                uploader.applyAlternateSecondaryStyle()
                return DisposableAction(3, onLaunched, uploader)
            }

            5 -> {
                onLaunched()
                uploader.applyPrimaryStyle()
                uploader.applySecondaryStyle()
                return NavigationEvent(2)
            }

            6 -> {
                onLaunched()
                uploader.applyPrimaryStyle()
                uploader.applyAlternateSecondaryStyle()
                return AccountDisposeAction(0)
            }

            else -> {
                // Reached by kind 7 and any kind outside 0..6. It applies the secondary style
                // before the alternate primary, the reverse of kind 1's order.
                onLaunched()
                uploader.applySecondaryStyle()
                uploader.applyAlternatePrimaryStyle()
                return AccountDisposeAction(1)
            }
        }
    }
}
