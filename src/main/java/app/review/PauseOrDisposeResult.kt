/*
 * A lifecycle pause-or-dispose result whose cleanup does nothing, so pausing or leaving needs no
 * undo.
 */
package app.review

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/** The shared card's resume effect's result (UiActionHandler 0): nothing to undo on pause or dispose. */
class PauseOrDisposeResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = Unit
}
