/*
 * Runs DocumentsFetchAction for the list view model inside coroutineScope, so the caller resumes
 * once that scope completes; the scope argument is unused.
 */
package app.documents2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ReloadDocumentsAction(private val viewModel: DocumentListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        coroutineScope {
            DocumentsFetchAction(viewModel)()
        }
    }
}
