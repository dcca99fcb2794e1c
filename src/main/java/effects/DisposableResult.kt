package effects

import androidx.compose.runtime.DisposableEffectResult

/** An effect's result by [kind]; kind 1 (DispatchingLambda 7's tracked view) has nothing to undo. */
class DisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
