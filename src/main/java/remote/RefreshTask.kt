/*
 * Wraps a remote item source's refresh as a suspend block over a coroutine scope, so a coroutine
 * launcher can run it directly.
 */
package remote

import kotlinx.coroutines.CoroutineScope
import repository.ItemsRepository
import kotlin.coroutines.Continuation

/** Refreshes [remote] (run on its dispatcher). */
class RefreshTask(private val remote: ItemsRepository.Remote, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = remote.refresh()
}
