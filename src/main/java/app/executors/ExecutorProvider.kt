/*
 * Turns one of the container's four qualified executors into a coroutine dispatcher, chosen by the
 * integer given to ExecutorProvider. The companion object holds one shared instance for each index
 * from 0 to 3.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Exposes the qualified executor selected by [i] as a coroutine dispatcher. */
public class ExecutorProvider(private val i: Int) : ComponentFactory<CoroutineDispatcher> {
    /**
     * Looks the executor up in the container on every call and wraps it in a new dispatcher. 0
     * selects Blocking, 1 Lightweight and 2 Background, and any other value, for example 7 or -1,
     * falls through to UiThread.
     */
    override fun create(container: ComponentContainer): CoroutineDispatcher =
        when (i) {
            0 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
            1 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
            2 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java))
            else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
        }.asCoroutineDispatcher()

    public companion object {
        public val blockingExecutor: ExecutorProvider = ExecutorProvider(0)
        public val lightweightExecutor: ExecutorProvider = ExecutorProvider(1)
        public val backgroundExecutor: ExecutorProvider = ExecutorProvider(2)
        public val uiExecutor: ExecutorProvider = ExecutorProvider(3)
    }
}
