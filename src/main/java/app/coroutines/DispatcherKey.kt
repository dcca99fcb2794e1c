/*
 * A context key carrying a safe-cast function; topmostKey follows chained DispatcherKeys down to
 * the first base key that is not one.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

class DispatcherKey(
    baseKey: CoroutineContext.Key<*>,
    val safeCast: (element: CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is DispatcherKey) baseKey.topmostKey else baseKey
}
