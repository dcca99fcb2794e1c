package app.room.executor;

import coroutines.CardScope;

import android.os.Handler;
import android.os.Looper;

import androidx.room.C_2;

import java.util.concurrent.ExecutorService;

public final class RoomExecutorHub implements ExecutorDelegate {
    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler;
    public final CardScope dispatcher;
    public final C_2 roomExecutor;

    /**
     * All database work and the coroutine dispatcher share one C_2 that wraps the given service.
     * Main-thread work posts through mainHandler.
     */
    public RoomExecutorHub(ExecutorService executorService) {
        // The handler is assigned before the main executor is created, so the executor finds it
        // set.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor(this);
        C_2 roomExecutor = new C_2(executorService);
        this.roomExecutor = roomExecutor;
        this.dispatcher = new CardScope(roomExecutor);
    }
}
