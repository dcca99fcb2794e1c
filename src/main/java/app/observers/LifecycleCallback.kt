/*
 * Observes a lifecycle and pauses or resumes a media3 PlayerView to match it; only ON_PAUSE and
 * ON_RESUME act, and every other event is ignored. The kind and uiState constructor values are
 * held but not read by onStateChanged.
 */
package app.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import app.video.VideoUiState

/**
 * The video effect's lifecycle observer (ScreenEffectLambda 1; [kind] 1 is the one called): the
 * player view pauses and resumes with the screen, as PlayerUtils.VideoPlayer's observer does.
 */
class LifecycleCallback(private val kind: Int, private val playerView: PlayerView, private val uiState: VideoUiState) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> playerView.onPause()
            Lifecycle.Event.ON_RESUME -> playerView.onResume()
            else -> Unit
        }
    }
}
