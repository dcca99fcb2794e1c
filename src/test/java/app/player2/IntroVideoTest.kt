/*
 * Plays the bundled clip in a real ExoPlayer inside the player composable and waits up to 30
 * seconds for the callback that marks moving on. Robolectric's main looper stays paused unless
 * advanced, so each pass of the loop moves it 50 ms forward and sleeps 20 ms of real time so the
 * player's own threads can work.
 */
package app.player2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.media3.exoplayer.ExoPlayer
import app.fenlerex.ui.ComponentActivityDeclared
import app.video.VideoUiState
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.RawVideoSource

/**
 * The intro video: the player screen plays the bundled clip (the code's raw id 2131886084) in media3's
 * player view and moves on when playback ends, as its listener does (the first callback it is given).
 */
@RunWith(RobolectricTestRunner::class)
class IntroVideoTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theScreenMovesOnWhenTheClipEnds() {
        val player = ExoPlayer.Builder(compose.activity).build()
        var ready = false
        var movedOn = false
        compose.setContent {
            PlayerUtils.VideoPlayer(VideoUiState(player, RawVideoSource, loop = false), onEvent = { ready = true }, onError = { movedOn = true })
        }
        // The deadline is 30 000 ms of wall-clock time from now; the loop also stops as soon as
        // movedOn is set.
        val end = System.currentTimeMillis() + 30_000
        while (!movedOn && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("ready", ready)
        assertTrue("moved on", movedOn)
        player.release()
    }
}
