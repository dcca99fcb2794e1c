/*
 * A suspend block that, each time it is invoked, awaits loadPlanSuspend on the stored view model;
 * neither its scope argument nor the continuation given at construction is read.
 */
package app.checklist.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The detail's load as the block LaunchSuspendLambda launches (R8 constructs it with a continuation): [loadPlanSuspend] on [viewModel]. */
class LoadPlanSuspend(private val viewModel: PlanDetailViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPlanSuspend(viewModel)
}
