/*
 * Aliases the video source type under this package's name and maps the one fill mode to media3's
 * AspectRatioFrameLayout constant.
 */
package app.video

import androidx.media3.ui.AspectRatioFrameLayout

/** VideoUiState's source under the name it gives it. */
typealias UiState = video.VideoSource

/** How the video fills its view: [resizeMode] is PlayerView's (media3's AspectRatioFrameLayout) mode. */
enum class ResizeMode(val resizeMode: Int) {
    Fill(AspectRatioFrameLayout.RESIZE_MODE_FILL),
}
