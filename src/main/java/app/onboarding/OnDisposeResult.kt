package app.onboarding

import androidx.compose.runtime.DisposableEffectResult

/** A disposable effect's result by kind; kind 0 (a page view's effect, UiActionHandler 2) has nothing to undo. */
class OnDisposeResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
