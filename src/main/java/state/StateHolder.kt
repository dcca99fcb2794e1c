/*
 * Holds a single flag that starts false and only ever turns true: show sets it, and nothing shown
 * here resets it.
 */
package state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model the DI builds with no roles (DependencyProvider 23) that no screen in the build shows;
 * [show] (evaluation.ScreenEffectCoroutine, a screen's start effect) marks its screen shown.
 */
class StateHolder : ViewModel() {
    val shown = MutableStateFlow(false)

    fun show() {
        shown.value = true
    }
}
