/*
 * A continuation that, on each resumption, stores the result, sets the top bit of label while
 * keeping its low bits, and calls withTimeoutOrNull through a function reference cast to a
 * three-argument form, passing a zero timeout, a null block and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class DelayContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var ref: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val withTimeoutOrNull: suspend (Long, suspend CoroutineScope.() -> Any?) -> Any? = ::withTimeoutOrNull
        @Suppress("UNCHECKED_CAST")
        return (withTimeoutOrNull as (Long, Any?, Continuation<Any?>) -> Any?)(
            0L,
            null,
            this
        )
    }
}
