package app.room.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class RoomExecutorHub implements ExecutorDelegate {
    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler;
    public final CoroutineDispatcher dispatcher;
    public final SerialExecutorImpl roomExecutor;

    /**
     * All database work and the coroutine dispatcher share one SerialExecutorImpl that wraps the
     * given service. Main-thread work posts through mainHandler.
     */
    public RoomExecutorHub(ExecutorService executorService) {
        // The handler is assigned before the main executor is created, so the executor finds it
        // set.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor(this);
        SerialExecutorImpl roomExecutor = new SerialExecutorImpl(executorService);
        this.roomExecutor = roomExecutor;
        this.dispatcher = ExecutorsKt.from(roomExecutor);
    }
}
