/*
 * Coroutine body that swaps every entry in the player's holder list O for ones built from
 * mediaItems, in one pass without suspending. Items go through Q.c, the old holders and their
 * shuffle indices are dropped, and the new holders get a fresh timeline from which the start
 * window and state are chosen. Message 17 carries them to K, and then the listener, repeat mode
 * and P() are applied.
 */
package app.video;

import Ae.CoroutineScope;

import G2.d0_2;

import Yd.Unit;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.exoplayer.ExoPlayer;

import de.Continuation;

import ee.CoroutineSingletons;

import fe.SuspendLambda;

import java.util.ArrayList;
import java.util.Random;

import ne.Function2;

import p2.D_2;
import p2.N_2;

import pe.ResultKt;

import r9.M_2;
import r9.r0_2;

import s2.v_2;

import w2.B_2;
import w2.T_2;
import w2.V_2;
import w2.Z_2;
import w2.y_2;
import w2.z_2;

public final class SetMediaItemsSuspendLambda extends SuspendLambda implements Function2 {
    public final VideoUiState holder;
    public final D_2 mediaItems;
    public final N_2 listener;

    public SetMediaItemsSuspendLambda(VideoUiState holder, D_2 mediaItems, N_2 listener, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.mediaItems = mediaItems;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SetMediaItemsSuspendLambda(this.holder, this.mediaItems, this.listener, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetMediaItemsSuspendLambda lambda = (SetMediaItemsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoUiState videoUiState = this.holder;
        ExoPlayer exoPlayer = videoUiState.player;
        H4.g_2 impl = (H4.g_2) exoPlayer;
        impl.getClass();
        r0_2 mediaItemList = M_2.u(mediaItems);
        z_2 impl3 = (z_2) impl;
        impl3.d0();
        ArrayList mediaSources = new ArrayList();
        for (int i = 0; i < mediaItemList.C; i++) {
            D_2 mediaItem = (D_2) mediaItemList.get(i);
            mediaSources.add(impl3.Q.c(mediaItem));
        }
        impl3.d0();
        impl3.G(impl3.I0);
        impl3.C();
        impl3.h0++;
        ArrayList holders = impl3.O;
        boolean isEmpty = holders.isEmpty();
        if (!isEmpty) {
            int size = holders.size();
            // Removing from the back empties the list without shifting the remaining elements on
            // each removal.
            for (int i2 = size - 1; i2 >= 0; i2--) {
                holders.remove(i2);
            }
            // drop the removed indices from the shuffle order and shift the rest down
            d0_2 ordering = impl3.l0;
            int[] shuffled = ordering.b;
            int[] newShuffled = new int[shuffled.length - size];
            int removed = 0;
            int i4 = 0;
            while (true) {
                int[] current = ordering.b;
                if (i4 >= current.length) {
                    break;
                }
                int index = current[i4];
                // Example: b = [3,0,4,1,2] and size 2. Entries 0 and 1 are dropped, and 3, 4, 2
                // land at positions 0, 1, 2 as 1, 2, 0, giving [1,2,0]. Negative entries are kept
                // unchanged.
                if (index >= 0 && index < size) {
                    removed++;
                } else {
                    newShuffled[i4 - removed] = index >= 0 ? index - size : index;
                }
                i4++;
            }
            // The new order's Random is seeded from the old one's next long, so it continues from
            // the old generator's sequence.
            impl3.l0 = new d0_2(newShuffled, new Random(ordering.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList();
        for (int i6 = 0; i6 < mediaSources.size(); i6++) {
            G2.a_2 mediaSource = (G2.a_2) mediaSources.get(i6);
            T_2 mediaSourceHolder = new T_2(mediaSource, (impl3).P);
            newHolders.add(mediaSourceHolder);
            y_2 mediaSourceInfo = new y_2(mediaSourceHolder.b, mediaSourceHolder.a);
            // holders was just emptied, so inserting at i6 appends in the same order as
            // mediaSources.
            holders.add(i6, mediaSourceInfo);
        }
        impl3.l0 = impl3.l0.a(newHolders.size());
        Z_2 timeline = new Z_2(holders, impl3.l0);
        boolean timelineEmpty = timeline.q();
        int windowCount = timeline.d;

        if (timelineEmpty || -1 < windowCount) {
            int windowIndex = timeline.a(impl3.g0);
            V_2 playbackInfo = impl3.M((impl3).I0, timeline, impl3.N(timeline, windowIndex, -9223372036854775807L));
            int state = playbackInfo.e;
            // A state of 1 or an index of -1 is kept. Otherwise the state becomes 4 (ended) when
            // q() is true or the index is at least d, else 2. Example: d = 3, index 0, state 3
            // gives 2.
            if (windowIndex != -1 && state != 1) {
                if (timeline.q() || windowIndex >= windowCount) {
                    state = 4;
                } else {
                    state = 2;
                }
            }
            V_2 newPlaybackInfo = playbackInfo.g(state);
            long startPositionUs = v_2.I(-9223372036854775807L);
            d0_2 order = impl3.l0;
            B_2 message = new B_2(newHolders, order, windowIndex, startPositionUs);
            w2.E_2 internalPlayer = impl3.K;
            // The message to K is sent before a0 publishes the new playback info.
            internalPlayer.G.a(17, message).b();
            // The third argument is true only when I0.b.a differs from the new info's b.a and
            // I0.a.q() is false.
            impl3.a0(newPlaybackInfo, 0, !impl3.I0.b.a.equals(newPlaybackInfo.b.a) && !impl3.I0.a.q(), 4, impl3.D(newPlaybackInfo), -1, false);

            ExoPlayer exoPlayer2 = videoUiState.player;
            z_2 playerImpl = (z_2) exoPlayer2;
            playerImpl.getClass();
            N_2 listener = this.listener;
            // getClass() throws NullPointerException on a null listener before it is added to L.
            listener.getClass();
            playerImpl.L.a(listener);

            // repeat all items when looping, otherwise no repeat
            int repeatMode = videoUiState.loop ? 2 : 0;
            ((z_2) exoPlayer2).V(repeatMode);
            ((z_2) exoPlayer2).P();
            return Unit.INSTANCE;
        }
        // Reached only when the timeline's q() is false and d is -1 or lower.
        throw new IllegalSeekPositionException();
    }
}
