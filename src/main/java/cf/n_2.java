package cf;

import java.io.IOException;

public final class n_2 extends Ye.a_2 {
    public final o_2 e;
    public final int f;
    public final long g;

    public n_2(String name, o_2 connection, int streamId, long increment) {
        super(name, true);
        this.e = connection;
        this.f = streamId;
        this.g = increment;
    }

    @Override
    public final long a() {
        o_2 connection = this.e;
        try {
            connection.X.z(this.f, this.g);
        } catch (IOException exception) {
            connection.d(exception);
        }
        return -1L;
    }
}
