package ui.observers;

import Ae.G_2;

import Yd.A_2;

public final class StartObservers extends fe.i_2 implements ne.e_2 {

    public final UiState owner;
    public Object scope;

    public StartObservers(UiState viewModel, de.e_2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        StartObservers observers = new StartObservers(this.owner, continuation);
        observers.scope = obj;
        return observers;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Builds a fresh instance bound to the given scope, then runs it once.
        return ((StartObservers) create((G_2) obj, (de.e_2) completion)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any job is started.
        pe.a_2.O(obj);
        G_2 coroutineScope = (G_2) this.scope;
        // The three observers are launched independently in the same scope, so each runs
        // concurrently and all are cancelled with that scope.
        Ae.l.s(coroutineScope, null, null, new ObserveItemsJob(this.owner, null), 3);
        Ae.l.s(coroutineScope, null, null, new ObserveSettingsJob(this.owner, null), 3);
        Ae.l.s(coroutineScope, null, null, new ObserveNotificationsJob(this.owner, null), 3);
        return A_2.a;
    }
}
