/*
 * Safe cast from a context element to ContextDispatcher, null for other element types.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object DispatcherCastFunction : Function1<CoroutineContext.Element, ContextDispatcher?> {
    override fun invoke(element: CoroutineContext.Element): ContextDispatcher? = element as? ContextDispatcher
}
