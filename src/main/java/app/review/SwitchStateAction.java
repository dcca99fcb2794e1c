/*
 * Updates one MutableState in a way chosen by kind. Kinds 0 and 1 replace a SnackbarState with its
 * copyNotDisplayed copy, and kinds 2 to 5 write false. Kind 6 writes SnackbarState.SHARE_FAILURE,
 * and kind 7 or any other value flips a Boolean.
 */
package app.review;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchStateAction implements Function0 {

    public final int kind;
    public final MutableState flag;


    /**
     * Takes the state first and kind second. ShareSwitchAction passes kinds 4 and 5.
     */
    public SwitchStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The held value must be a SnackbarState for kinds 0 and 1, and a non-null Boolean for
        // kind 7 and above; otherwise the cast or the unboxing fails.
        MutableState mutableState = this.flag;
        switch (this.kind) {
            case 0:
                int durationMs = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(SnackbarState.copyNotDisplayed((SnackbarState) mutableState.getValue()));
                return unit;
            case 1:
                int durationMs2 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(SnackbarState.copyNotDisplayed((SnackbarState) mutableState.getValue()));
                return unit;
            case 2:
                int durationMs3 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                int durationMs4 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                int durationMs5 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                int durationMs6 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                SnackbarState snackbarState7 = SnackbarState.SHARE_FAILURE;
                int durationMs7 = ResultComponents.DEFAULT_DURATION_MS;
                mutableState.setValue(snackbarState7);
                return unit;
            case 7:
                // Flips the flag: true becomes false and false becomes true.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            default:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
        }
    }
}
