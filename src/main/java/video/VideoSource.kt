package video

/** What the intro video plays (VideoUiState.source); the player knows one kind, the bundled raw clip. */
sealed interface VideoSource

/** The bundled raw clip (the code's raw id 2131886084). */
data object RawVideoSource : VideoSource

/** The player listener PlayerUtils.VideoPlayer builds: app.video.PlayerReadyListener (ended, player, ready). */
typealias VideoListener = app.video.PlayerReadyListener
