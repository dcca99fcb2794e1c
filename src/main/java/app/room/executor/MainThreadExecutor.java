/*
 * Adapts the owning hub's main-looper Handler to the Executor interface, so each submitted command
 * is posted to run later on the main thread.
 */
package app.room.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final RoomExecutorHub owner;

    public MainThreadExecutor(RoomExecutorHub roomExecutorHub) {
        this.owner = roomExecutorHub;
    }

    @Override
    public final void execute(Runnable command) {
        Handler handler = this.owner.mainHandler;
        handler.post(command);
    }
}
