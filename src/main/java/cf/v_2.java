package cf;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okio.AsyncTimeout;

public final class v_2 extends AsyncTimeout {

    public final Http2Stream m;

    public v_2(Http2Stream stream) {
        this.m = stream;
    }

    @Override
    protected final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) socketTimeoutException.initCause(cause);
        return socketTimeoutException;
    }

    @Override
    protected final void timedOut() {
        m.closeLater(ErrorCode.CANCEL);
        // Sends a degraded ping unless one is still waiting for its pong; the pong is due within
        // one second.
        m.getConnection().sendDegradedPingLater$okhttp();
    }

    public final void m() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
