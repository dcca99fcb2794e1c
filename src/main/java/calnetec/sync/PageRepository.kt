/*
 * Bundles the remote API, a local store and a dispatcher for the sync jobs. The upstream of the
 * pages flow and each page path load both run on that dispatcher.
 */
package calnetec.sync

import com.launchdarkly.sdk.android.h_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.model.FilePath
import app.dispatch2.BitmapStore

class PageRepository(
    val api: BitmapStore,
    val store: h_2,
    val scope: CoroutineDispatcher,
) {
    val pages = store.C.flowOn(scope)

    suspend fun loadPage(index: Int): FilePath =
        withContext(scope) { FilePath(api.loadPath(index)) }
}
