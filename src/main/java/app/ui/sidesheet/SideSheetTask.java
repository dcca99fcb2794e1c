/*
 * Runs one of three deferred actions chosen by kind, each on a target object and an int value.
 * Kind 0 starts the side sheet settling toward the state in value, but only if its view is still
 * referenced. Kind 1 passes value to an IntHandler. Any other kind treats value as a focus change
 * code, then updates the focus manager's state and the player's play-when-ready.
 */
package app.ui.sidesheet;

import android.view.View;

import callbacks.IntHandler;

import com.google.android.material.sidesheet.SideSheetBehavior;

import playback.FocusChangeHandler;
import playback.FocusListener;
import playback.FocusManager;
import playback.PlayerImpl;

import util.BooleanHasher;

public final class SideSheetTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public SideSheetTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // If viewRef yields null, the task does nothing instead of settling.
                Object obj = sideSheetBehavior.viewRef.get();
                if (obj != null) {
                    sideSheetBehavior.startSettling((View) obj, this.value, false);
                    return;
                }
                return;
            case 1:
                ((IntHandler) this.target).handle(this.value);
                return;
            default:
                // Reacts to an audio focus change code.
                FocusManager focusManager = ((FocusChangeHandler) this.target).manager;
                // Throws NullPointerException before any branch runs if the handler has no
                // manager.
                focusManager.getClass();
                int i = this.value;
                // Traced by code: 1 sets state 2 and notifies the player with (1,1). -1 notifies
                // with (-1,2), abandons focus and sets state 1. -2 notifies with (0,1) and sets
                // state 3. -3 only sets state 4. Any other code just logs a warning.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            BooleanHasher.logWarning(i, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        focusManager.setFocusState(2);
                        FocusListener listener = focusManager.listener;
                        // The listener is optional; without one, only the focus state changes.
                        if (listener != null) {
                            PlayerImpl player = listener.player;
                            player.updatePlayWhenReady(1, 1, player.getPlayWhenReady());
                            return;
                        }
                        return;
                    }
                    FocusListener listener = focusManager.listener;
                    if (listener != null) {
                        PlayerImpl player = listener.player;
                        // The player is updated before focus is abandoned and the state set to 1.
                        player.updatePlayWhenReady(-1, 2, player.getPlayWhenReady());
                    }
                    focusManager.abandonFocus();
                    focusManager.setFocusState(1);
                    return;
                }
                // Of the two codes that reach here, only -3 takes this branch.
                if (i != -2) {
                    focusManager.setFocusState(4);
                    return;
                }
                FocusListener listener = focusManager.listener;
                if (listener != null) {
                    PlayerImpl player = listener.player;
                    player.updatePlayWhenReady(0, 1, player.getPlayWhenReady());
                }
                focusManager.setFocusState(3);
                return;
        }
    }
}
