/*
 * An abstract dispatcher that is itself the ContinuationInterceptor element of a coroutine
 * context. get and minusKey accept either the plain ContinuationInterceptor key or a
 * DispatcherKey, whose safe cast decides whether this instance is the requested type.
 * dispatchYield and limitedParallelism are both built on dispatch and this instance.
 */
package app.coroutines

import dispatching.LimitedContextDispatcher
import dispatching.ParallelismChecks
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ContextDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    companion object {
        /**
         * A key for [ContextDispatcher] instances. Instances of [ContextDispatcher] serve as
         * coroutine context elements for themselves.
         */
        val Key = DispatcherKey(ContinuationInterceptor, DispatcherCastFunction)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A DispatcherKey matches when its topmost key is this element's key; for Key that is
        // ContinuationInterceptor, so get(Key) returns this through DispatcherCastFunction.
        if (key is DispatcherKey) {
            @Suppress("UNCHECKED_CAST")
            return if (
                this.key === key || key.topmostKey === this.key
            ) {
                key.safeCast(this) as E?
            } else {
                null
            }
        }
        return if (ContinuationInterceptor === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is DispatcherKey) {
            // Mirrors get: the context becomes empty only if the key matches and the cast accepts
            // this instance.
            return if ((
                            this.key === key || key.topmostKey === this.key
                        ) &&
                key.safeCast(this) != null
            ) {
                EmptyCoroutineContext
            } else {
                this
            }
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }

    /**
     * Returns false only for an UnconfinedDispatcher instance.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean =
        this !is UnconfinedDispatcher

    open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        dispatch(context, block)

    /**
     * The count is checked before the wrapper is built around this dispatcher.
     */
    open fun limitedParallelism(parallelism: Int): ContextDispatcher {
        ParallelismChecks.checkParallelism(parallelism)
        return LimitedContextDispatcher(this, parallelism)
    }

    /**
     * Returns the simple class name and the identity hash code in hex, joined by `@`.
     */
    override fun toString(): String = "${UploadUtils.simpleClassName(this)}@${UploadUtils.identityHashHex(this)}"
}
