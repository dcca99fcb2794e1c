/*
 * Bundles a player with its source and playback options; by default it loops, hides controls and
 * fills.
 */
package app.video

import androidx.media3.exoplayer.ExoPlayer

data class VideoUiState(
    val player: ExoPlayer,
    val source: UiState,
    val loop: Boolean = true,
    val useController: Boolean = false,
    val resize: ResizeMode = ResizeMode.Fill,
    val stopVideoOnPause: Boolean = false,
)
