/*
 * Maps each o_2 constant's ordinal to a case number: ON_RESUME 1, ON_PAUSE 2, all others 0.
 */
package app.video;

import androidx.lifecycle.o_2;

public abstract class LifecycleEventMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] mapping = new int[o_2.values().length];
        // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot 0.
        try {
            mapping[o_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[o_2.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$o_2 = mapping;
    }
}
