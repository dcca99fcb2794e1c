/*
 * Sends a state update and then a code submission for one item, as two sibling coroutines in the
 * caller's scope. The payload always has two entries: completed set to false, and added set to the
 * enabled flag. For enabled true it is {completed=false, added=true}. create copies id, store, key
 * and enabled into a fresh instance and keeps the scope in L$0, and invoke runs through create so
 * the scope is set.
 */
package app.repository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import app.dispatch2.BitmapStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EmitMapCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final boolean enabled;
    public final BitmapStore store;
    public final int id;
    public final String key;

    public EmitMapCoroutine(int id, Continuation<? super EmitMapCoroutine> continuation,
                     BitmapStore store, String key, boolean enabled) {
        super(2, continuation);
        this.enabled = enabled; this.store = store; this.id = id; this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EmitMapCoroutine c = new EmitMapCoroutine(id, (Continuation<? super EmitMapCoroutine>) completion, store, key, enabled);
        c.L$0 = value; return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmitMapCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        Pair[] pairs = {new Pair("completed", Boolean.FALSE), new Pair("added", Boolean.valueOf(enabled))};
        // mapOf over the pairs keeps their order, with completed first, and this one map is handed
        // to the post request.
        Map payload = MapsKt.mapOf(pairs);
        int id = this.id; BitmapStore store = this.store;
        BuildersKt.launch(scope, null, null, new PostRequestContinuation(store,id,payload, null),3);
        int id2 = this.id; String key = this.key; BitmapStore store2 = this.store; boolean enabled = this.enabled;
        // Only the second launch's result is returned, and the two jobs are not ordered against
        // each other.
        return BuildersKt.launch(scope,null, null, new SubmitCodeContinuation(id2, null, store2, key, enabled),3);
    }
}
