package ui.observers;

import Ae.G_2;

import Yd.A_2;

public final class StartWorkers extends fe.i_2 implements ne.e_2 {

    public final ReminderViewModel owner;
    public Object scope;

    public StartWorkers(ReminderViewModel reminderViewModel, de.e_2 continuation) {
        super(2, continuation);
        this.owner = reminderViewModel;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        StartWorkers workers = new StartWorkers(this.owner, continuation);
        workers.scope = obj;
        return workers;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance bound to the given scope, then runs it once.
        return ((StartWorkers) create((G_2) obj, (de.e_2) completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any job is started.
        pe.a_2.O(obj);
        G_2 coroutineScope = (G_2) this.scope;
        // The three jobs start independently in one scope, run concurrently, and end together when
        // that scope is cancelled.
        Ae.l.s(coroutineScope, null, null, new ScheduleReminderJob(this.owner, null), 3);
        Ae.l.s(coroutineScope, null, null, new ScheduleSyncJob(this.owner, null), 3);
        Ae.l.s(coroutineScope, null, null, new ScheduleCleanupJob(this.owner, null), 3);
        return A_2.a;
    }
}
