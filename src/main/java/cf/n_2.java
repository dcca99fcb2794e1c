/*
 * An okhttp task that writes one WINDOW_UPDATE frame for stream f with increment g on connection
 * e. A write failure closes the whole connection with PROTOCOL_ERROR for both codes. Returning -1
 * tells the task queue not to run it again.
 */
package cf;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class n_2 extends Task {
    public final Http2Connection e;
    public final int f;
    public final long g;

    public n_2(String name, Http2Connection connection, int streamId, long increment) {
        super(name, true);
        this.e = connection;
        this.f = streamId;
        this.g = increment;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.e;
        try {
            connection.getWriter().windowUpdate(this.f, this.g);
        } catch (IOException exception) {
            connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, exception);
        }
        return -1L;
    }
}
