/*
 * Sends a state request and then a code request for one item. Each is launched as a separate child
 * of the caller's scope with the same id and DataHolder. create copies id, holder, key and added
 * into a fresh instance and stores the scope in L$0, and invoke goes through create first.
 */
package app.repository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import ae.MapBuilder;
import app.dispatch2.DataHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EmitStateCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final boolean added;
    public final DataHolder dataHolder;
    public final int id;
    public final String key;

    public EmitStateCoroutine(int id, Continuation<? super EmitStateCoroutine> continuation,
                       DataHolder dataHolder, String key, boolean added) {
        super(2, continuation);
        this.added = added; this.dataHolder = dataHolder; this.id = id; this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmitStateCoroutine c = new EmitStateCoroutine(id, (Continuation<? super EmitStateCoroutine>) completion, dataHolder, key, added);
        c.L$0 = value; return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmitStateCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        MapBuilder params = new MapBuilder();
        boolean b = this.added;
        params.put("added", b);
        // completed is sent only when added is false. added true gives {added=true}, and added
        // false gives {added=false, completed=false}, unlike the map coroutine, which always sends
        // both keys.
        if (!b) params.put("completed", Boolean.FALSE);
        MapBuilder payload = params.build();
        int id1 = this.id; DataHolder ih1 = dataHolder;
        BuildersKt.launch(scope, null, null, new SendRequestContinuation(ih1,id1,payload, null),3);
        int id2 = this.id; String sid = key; DataHolder ih2 = dataHolder; boolean added = this.added;
        // The code request also receives key and added. Only this second launch is returned, and
        // neither request waits for the other.
        return BuildersKt.launch(scope,null, null, new RequestCodeContinuation(id2, null, ih2, sid, added),3);
    }
}
