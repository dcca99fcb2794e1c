/*
 * A task that acts on one stream of connection f, with e choosing the action. With 1 it checks the
 * code and drops the stream id from the connection's Z_3 collection; with 0 it writes through X.m
 * with the code; any other value writes through X.r. Every branch returns -1. On an IOException
 * from a write, the connection's a(2, 2, exception) is called instead of rethrowing.
 */
package cf;

import java.io.IOException;

public final class i_2 extends Ye.a_2 {
    /**
     * Action selector, set from the constructor's last argument.
     */
    public final int e;
    public final o_2 f;
    public final int g;
    public final int h;

    public i_2(String name, o_2 connection, int streamId, int code, int kind) {
        super(name, true);
        this.e = kind;
        this.f = connection;
        this.g = streamId;
        this.h = code;
    }

    @Override
    public final long a() {
        switch (this.e) {
            case 1: {
                z_2 observer = this.f.K;
                int code = this.h;
                // getClass() here only serves to throw NullPointerException if the value is null.
                observer.getClass();
                Z.u_2.w(code, "errorCode");
                synchronized (this.f) {
                    this.f.Z_3.remove(this.g);
                    return -1L;
                }
            }
            case 0: {
                int streamId = this.g;
                int code = this.h;
                o_2 connection = this.f;
                connection.getClass();
                try {
                    connection.X.m(streamId, code, true);
                    return -1L;
                } catch (IOException exception) {
                    connection.a(2, 2, exception);
                    return -1L;
                }
            }
            default: {
                o_2 connection = this.f;
                try {
                    int streamId = this.g;
                    int code = this.h;
                    connection.getClass();
                    Z.u_2.w(code, "statusCode");
                    connection.X.r(streamId, code);
                    return -1L;
                } catch (IOException exception) {
                    connection.a(2, 2, exception);
                    return -1L;
                }
            }
        }
    }
}
