package cf;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class v_2 extends kf.f_2 {

    public final w_2 m;

    public v_2(w_2 stream) {
        this.m = stream;
    }

    @Override
    public final IOException k(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) socketTimeoutException.initCause(cause);
        return socketTimeoutException;
    }

    @Override
    public final void l() {
        m.e(9);
        o_2 connection = m.b;
        synchronized (connection) {
            long pingsAcknowledged = connection.O;
            long pingsSent = connection.N;
            if (pingsAcknowledged < pingsSent) {
                return;
            }
            connection.N = pingsSent + 1L;
            connection.P = System.nanoTime() + 1000000000;
        }
        Ye.b_2 queue = connection.H;
        String name = y.l.a(new StringBuilder(), connection.C, " ping");
        queue.c(new Xe.f_2(name, connection, 3), 0L);
    }

    public final void m() {
        try {
            if (j()) {
                throw k(null);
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
