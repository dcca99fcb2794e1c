package app.flow2

import kotlin.coroutines.CoroutineContext

/**
 * A page layout source whose loading runs on [dispatcher].
 */
class FlowSource(val pageLayout: PageLayoutLoader, val dispatcher: CoroutineContext)

/** Loads the current page layout. */
fun interface PageLayoutLoader {
    suspend fun load(): Any?
}
