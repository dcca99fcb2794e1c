/*
 * Base for actions that hold a fixed integer code and length and are applied to a
 * SupportSQLiteDatabase.
 */
package app.action;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Handler2 {
    public final int code;
    public final int length;

    public Handler2(int code, int length) {
        this.code = code;
        this.length = length;
    }

    public abstract void apply(SupportSQLiteDatabase state);
}
