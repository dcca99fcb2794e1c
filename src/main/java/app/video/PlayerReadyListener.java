/*
 * Player listener that calls onEnded when playback ends and, once the player is ready, sets
 * play-when-ready before calling onReady; other states are ignored.
 */
package app.video;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

import androidx.media3.common.Player;

public final class PlayerReadyListener implements Player.Listener {
    public final Function0 onEnded;
    public final ExoPlayer player;
    public final Function0 onReady;

    public PlayerReadyListener(Function0 onEnded, ExoPlayer player, Function0 onReady) {
        this.onEnded = onEnded;
        this.player = player;
        this.onReady = onReady;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4: playback ended, 3: ready to play
        if (state == 4) {
            this.onEnded.invoke();
        }
        if (state == 3) {
            ExoPlayer player = this.player;
            // getClass() throws NullPointerException if player is null, so onReady does not run
            // then.
            player.getClass();
            player.setPlayWhenReady(true);
            this.onReady.invoke();
        }
    }
}
