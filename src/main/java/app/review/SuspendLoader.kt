/*
 * Loads the value stored under key through the view model's utility when invoked.
 */
package app.review

import kotlinx.coroutines.CoroutineScope

class SuspendLoader(val source: ReviewViewModel, val key: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.appUtility.value.load(key)
}
