package app.checklist.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns whether the two indices are equal.
 */
public final class IntEqualsCheck implements Function0 {
    public final int index;
    public final int otherIndex;

    public IntEqualsCheck(int index, int otherIndex) {
        this.index = index;
        this.otherIndex = otherIndex;
    }

    /**
     * Invoke boolean.
     *
     * @return the boolean
     */
    @Override
    public final Boolean invoke() {

        // True only for the entry whose position matches the selected index.
        return index == otherIndex;
    }
}
