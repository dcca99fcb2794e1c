/*
 * Wraps two unrelated effects behind one Function1, with variant deciding how the four stored
 * values are cast. Variant 0 handles a country click: it forwards the country, launches a sheet
 * hide, and runs a StateSetter on showCountryCodes when that job ends. Any other variant registers
 * a LifecycleCallback for a player view and returns a VideoDisposable.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.onboarding

import W.X0_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.checklist.ui.StateSetter
import app.country.Country
import app.observers.LifecycleCallback
import app.video.VideoDisposable
import app.video.VideoUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenEffectLambda(
    private val dataOrCallback: Any?,
    private val scope: Any?,
    private val sheetState: Any?,
    private val showCountryCodes: Any?,
    private val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val p1Local = p1 as Country
                val onCountryItemClick = dataOrCallback as (Country) -> Unit
                val sheetState = sheetState as X0_2
                val showCountryCodes = showCountryCodes as MutableState<Boolean>
                // The callback runs before the hide is launched, so the selection is delivered
                // even if the hide never finishes.
                onCountryItemClick(p1Local)
                (scope as CoroutineScope).launch {
                    SheetStateContinuation(sheetState)
                }.invokeOnCompletion(
                    StateSetter(showCountryCodes, 4),
                )
                // invokeOnCompletion runs whether the hide completes or is cancelled. This handler
                // returns Unit at once, without waiting for either.
                Unit
            }
            else -> {
                // In this branch, the result depends only on the stored fields; the argument is
                // not read.
                val contentProvider = scope as PlayerView
                val p1LocalForLambda = sheetState as VideoUiState
                val sheetState = showCountryCodes as Player.Listener
                val navigator = LifecycleCallback(
                    1,
                    contentProvider,
                    p1LocalForLambda,
                )
                val updateHandler = dataOrCallback as LifecycleOwner
                // The observer is added before the disposable is built, and that same instance is
                // passed to it along with the owner.
                updateHandler.lifecycle.addObserver(navigator)
                VideoDisposable(
                    playerView = contentProvider,
                    playerListener = sheetState,
                    lifecycleOwner = updateHandler,
                    observer = navigator,
                )
            }
        }
    }
}
