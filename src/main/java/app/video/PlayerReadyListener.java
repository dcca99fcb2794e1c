package app.video;

import androidx.media3.exoplayer.ExoPlayer;

import ne.Function0;

import p2.N_2;

import w2.z_2;

/**
 * Calls onEnded when playback ends; on ready, restarts playback through U(true) before calling
 * onReady.
 */
public final class PlayerReadyListener implements N_2 {
    public final Function0 onEnded;
    public final ExoPlayer player;
    public final Function0 onReady;

    public PlayerReadyListener(Function0 onEnded, ExoPlayer player, Function0 onReady) {
        this.onEnded = onEnded;
        this.player = player;
        this.onReady = onReady;
    }

    @Override
    public final void n(int state) {
        // 4: playback ended, 3: ready to play
        if (state == 4) {
            this.onEnded.invoke();
        }
        if (state == 3) {
            ExoPlayer player = this.player;
            H4.g_2 impl = (H4.g_2) player;
            // getClass() throws on a null player before onReady can run.
            impl.getClass();
            ((z_2) impl).U(true);
            this.onReady.invoke();
        }
    }
}
