/*
 * Holds the two shared dispatchers: Default, sized to the CPU cores, for computation, and IO for
 * blocking work.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the DI hands to view models (Hilt's dispatcher module): default and IO. */
object IoDispatchers {
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}
