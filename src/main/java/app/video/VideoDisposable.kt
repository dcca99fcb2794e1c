/*
 * Undoes a video composable's setup when it leaves composition: dispose detaches the lifecycle
 * observer, unbinds the player from its view and removes the listener from that player.
 */
package app.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * What undoes the video effect (ScreenEffectLambda 1), as PlayerUtils.VideoPlayer's onDispose: the
 * observer leaves the owner's lifecycle, the view its player, and the listener the player.
 */
class VideoDisposable(
    private val playerView: PlayerView,
    private val playerListener: Player.Listener,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Captured first, because once the view's player is null the listener could no longer be
        // removed from it.
        val player = playerView.player
        playerView.player = null
        player?.removeListener(playerListener)
    }
}
