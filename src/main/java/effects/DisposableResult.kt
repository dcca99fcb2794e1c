/*
 * An effect result whose dispose does nothing, whatever kind it was built with.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult

/** An effect's result by [kind]; kinds 1 (DispatchingLambda 7's tracked view) and 0 (UiActionHandler 2's page view, as `app.onboarding.OnDisposeResult`) have nothing to undo. */
class DisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
