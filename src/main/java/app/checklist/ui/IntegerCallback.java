/*
 * Zero-argument callback that reads the card's getId() at call time, not at construction, hands it
 * to the one-argument callback and returns Unit.
 */
package app.checklist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the card's index to the callback.
 */
public final class IntegerCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Card state;

    public IntegerCallback(Function1 callback, Card state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        callback.invoke(state.getId());
        return Unit.INSTANCE;
    }
}
