package app.action;

import K3.c_2;

/**
 * Base for an action identified by a numeric code and a fixed length; subclasses mutate the given
 * state in apply.
 */
public abstract class Handler2 {
    public final int code;
    public final int length;

    public Handler2(int code, int length) {
        this.code = code;
        this.length = length;
    }

    public abstract void apply(c_2 state);
}
