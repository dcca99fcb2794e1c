/*
 * Pairs a coordinator that sends stored reports with a list of tasks still in flight;
 * awaitPendingTasks passes that list to Tasks.whenAll to get one task for all of them.
 */
package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** Holds the tasks still running when a crash happens and the coordinator that sends reports. */
class CrashController(val reportingCoordinator: ReportingCoordinator) {
    val pendingTasks: MutableList<Task<*>> = mutableListOf()

    /** Sends the stored reports, those of sessionId only when it is given. */
    fun interface ReportingCoordinator {
        // A null sessionId sends the stored reports without limiting them to one session.
        fun sendReports(sessionId: String?, executor: Executor): Task<Void>
    }

    companion object {
        /** Completes once every pending task of controller has completed. */
        @JvmStatic
        fun awaitPendingTasks(controller: CrashController): Task<Void> = Tasks.whenAll(controller.pendingTasks)
    }
}
