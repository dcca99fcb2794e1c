/*
 * Suspend lambda that starts three coroutines for a ReminderViewModel: ScheduleReminderJob,
 * ScheduleSyncJob and ScheduleCleanupJob. create copies the lambda with the incoming
 * CoroutineScope stored in scope, invoke builds that copy and runs its body once, and the body
 * launches the jobs in that scope and finishes without waiting for them.
 */
package ui.observers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartWorkers extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReminderViewModel owner;
    public Object scope;

    public StartWorkers(ReminderViewModel reminderViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = reminderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartWorkers workers = new StartWorkers(this.owner, continuation);
        workers.scope = obj;
        return workers;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StartWorkers) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure; invoke always passes Unit, so a plain
        // call gets past this check.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The empty extra context keeps the scope's own dispatcher and job for each launch.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleReminderJob(this.owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleSyncJob(this.owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleCleanupJob(this.owner, null));
        return Unit.INSTANCE;
    }
}
