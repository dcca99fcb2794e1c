/*
 * Loads the health documents through accountStore and waits for that call to return before it sets
 * enableHealthDocuments. If loading throws, the flag keeps its old value.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.enableHealthDocumentsCoroutine() {
    accountStore.loadDocuments()
    uiStateFlow.update { it.copy(enableHealthDocuments = true) }
}

/** [enableHealthDocumentsCoroutine] as the launch block LaunchAllEffects (Java) builds: `new EnableHealthDocumentsCoroutine(viewModel, null)`. */
class EnableHealthDocumentsCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation passed by the Java caller is ignored; only the view model is kept.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.enableHealthDocumentsCoroutine()
}
