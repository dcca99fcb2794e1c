/*
 * Tears down the view's player on dispose: it logs a release message, releases an AudioTrack and
 * Surface it holds, clears handler messages, listener entries and the spatializer hook, and
 * rewrites the playback info. After that, listener is detached and the lifecycle observer removed.
 * A null getPlayer() skips the player steps, but the observer is still removed.
 */
package app.video;

import E1.m;

import G2.l;

import J2.k_2;
import J2.p_2;

import O2.M_2;

import Z.G_2;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.view.Surface;

import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;
import androidx.media3.ui.PlayerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import p2.E_2;
import p2.N_2;
import p2.P_2;

import s2.r_2;

import w2.V_2;
import w2.z_2;

public final class PlayerViewDisposable implements G_2 {
    public final PlayerView view;
    public final N_2 listener;
    public final x_2 lifecycleOwner;
    public final v_2 lifecycleObserver;

    public PlayerViewDisposable(PlayerView view, N_2 listener, x_2 lifecycleOwner, m lifecycleObserver) {
        this.view = view;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        P_2 player = this.view.getPlayer();
        if (player != null) {
            z_2 player2 = (z_2) player;
            StringBuilder sb = new StringBuilder("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(player2)));
            sb.append(" [AndroidXMedia3/1.4.1] [");
            sb.append(s2.v_2.e);
            sb.append("] [");
            HashSet hashSet = E_2.a;
            String path;
            synchronized (E_2.class) {
                path = E_2.b;
            }
            sb.append(path);
            sb.append("]");
            s2.a_2.s("ExoPlayerImpl", sb.toString());
            player2.d0();
            int i = s2.v_2.a;
            // The AudioTrack step runs only when s2.v_2.a is below 21; nulling p0 afterwards means
            // a repeat call finds nothing to release.
            if (i < 21) {
                AudioTrack audioTrack = player2.p0;
                if (audioTrack != null) {
                    audioTrack.release();
                    player2.p0 = null;
                }
            }
            player2.a0.i();
            player2.c0.getClass();
            M_2 wakeLock = player2.d0;
            wakeLock.getClass();
            wakeLock.getClass();
            w2.c_2 wifiLock = player2.b0;
            wifiLock.c = null;
            wifiLock.a();
            wifiLock.b(0);
            w2.E_2 loader = player2.K;
            boolean released;
            synchronized (loader) {
                if (!loader.Y && loader.I.getThread().isAlive()) {
                    loader.G.e(7);
                    l releaseTask = new l(loader, 1);
                    loader.i0(releaseTask, loader.T);
                    released = loader.Y;
                } else {
                    released = true;
                }
            }
            // Only when release did not complete is event 10 queued on L, ahead of L.d().
            if (!released) {
                l3.a_2 releaseFailedEvent = new l3.a_2(13);
                player2.L.e(10, releaseFailedEvent);
            }
            player2.L.d();
            Handler handler = player2.I.a;
            // A null token makes the Handler drop every pending callback and message.
            handler.removeCallbacksAndMessages((Object) null);
            K2.d_2 captureListener = player2.T;
            x2.d_2 mediaLoadListener = player2.R;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((K2.g_2) captureListener).b.A;
            // The copy-on-write iterator walks a snapshot, so removing inside the loop throws no
            // ConcurrentModificationException; each entry whose b is R gets c set to true and is
            // removed.
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                K2.c_2 entry = (K2.c_2) it.next();
                if (entry.b == mediaLoadListener) {
                    entry.c = true;
                    listeners.remove(entry);
                }
            }
            // Each V_2 call returns an object that is stored back in I0, so every step builds on
            // the one before; q and r are then set in place on the result.
            if (((V_2) player2.I0).p) {
                player2.I0 = player2.I0.a();
            }
            V_2 idleInfo = player2.I0.g(1);
            player2.I0 = idleInfo;
            player2.I0 = idleInfo.b(idleInfo.b);
            V_2 playbackInfo = player2.I0;
            playbackInfo.q = playbackInfo.s;
            player2.I0.r = 0;
            x2.d_2 collector = player2.R;
            r_2 collectorHandler = collector.G;
            s2.a_2.k(collectorHandler);
            collectorHandler.c(new h8.l(collector, 12));
            p_2 contextHolder = (p_2) player2.H;
            Object lock = contextHolder.c;
            // Under contextHolder.c's lock, the Spatializer listener is removed only when i is at
            // least 32 and both d and c are set; nulling them stops a second pass from repeating
            // it.
            synchronized (lock) {
                B2.E_2 spatializerHolder;
                if (i >= 32 && (spatializerHolder = contextHolder.h) != null) {
                    k_2 stateListener = (k_2) spatializerHolder.d;
                    if (stateListener != null && spatializerHolder.c != null) {
                        ((Spatializer) spatializerHolder.b).removeOnSpatializerStateChangedListener(stateListener);
                        ((Handler) spatializerHolder.c).removeCallbacksAndMessages((Object) null);
                        spatializerHolder.c = null;
                        spatializerHolder.d = null;
                    }
                }
            }
            contextHolder.a = null;
            contextHolder.b = null;
            player2.R();
            Surface surface = player2.r0;
            // The Surface is released and r0 cleared, so a repeated dispose skips it.
            if (surface != null) {
                surface.release();
                player2.r0 = null;
            }
            player2.C0 = r2.c_2.b;

        }
        // getPlayer() is read again, so the listener is detached whenever a player is attached,
        // independent of the first check.
        P_2 player3 = this.view.getPlayer();
        if (player3 != null) {
            N_2 listener = this.listener;
            ((z_2) player3).Q(listener);
        }
        // Runs even without a player, so the observer is always removed.
        this.lifecycleOwner.getLifecycle().c(this.lifecycleObserver);
    }
}
