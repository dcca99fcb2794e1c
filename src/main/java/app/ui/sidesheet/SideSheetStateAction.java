/*
 * Acts both as a view-state listener and as a listener event, each built from one target and an
 * int value and dispatched by kind. As a view-state listener it moves the target side sheet to the
 * given state. As an event, kind 1 passes value to onTimelineChanged, and any other kind passes
 * the target, as a MediaEntry, together with value to onEntryTransition.
 */
package app.ui.sidesheet;

import accessibility.ViewStateListener;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import events.ListenerEvent;

import playback.PlaybackSnapshot;

import player.MediaEntry;
import player.PlaybackListener;
import player.PlaybackTimeline;

public final class SideSheetStateAction implements ViewStateListener, ListenerEvent {
    public final int kind;
    public final Object target;
    public final int value;

    public SideSheetStateAction(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final boolean onClick(View view) {
        ((SideSheetBehavior) this.target).setState(this.value);
        // Returning true reports the action as handled.
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a PlaybackListener and the target must have the type the kind expects, or a
        // cast throws ClassCastException.
        PlaybackListener listener = (PlaybackListener) obj;
        switch (this.kind) {
            case 1:
                PlaybackTimeline timeline = ((PlaybackSnapshot) this.target).timeline;
                listener.onTimelineChanged(this.value);
                break;
            default:
                listener.onEntryTransition((MediaEntry) this.target, this.value);
                break;
        }
    }
}
