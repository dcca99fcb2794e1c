/*
 * Recreates saved view states from a Parcel, choosing the class by kind. Only kind 6 is handled,
 * building a SideSheetSavedState. Any other kind throws AssertionError from both creation and
 * array allocation, so a creator built with an unhandled kind fails on first use.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sidesheet.SideSheetSavedState;

/**
 * Parcel creator for saved view states; kind picks the state class (6 = side sheet).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 6:
                return new SideSheetSavedState(parcel, classLoader);
            default:
                throw new AssertionError(this.kind);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loader-less form runs the same switch, passing a null class loader on to the state's
        // constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new SideSheetSavedState[size];
            default:
                throw new AssertionError(this.kind);
        }
    }
}
