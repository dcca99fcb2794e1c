/*
 * Deletes the user while showing progress. The loading flag goes up first, then deleteUser runs in
 * the repository scope's context, and finally the flag drops and userSuccessfullyDeleted is set as
 * a one-shot signal.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.deleteUserCoroutine() {
    uiStateFlow.update { it.copy(loadingDeleteUser = true) }

    // If deleteUser throws, the update below never runs and loadingDeleteUser stays true.
    withContext(
        settingsFlow.userRepository.scope,
        { settingsFlow.userRepository.deleteUser() }
    )

    uiStateFlow.update {
        it.copy(
            loadingDeleteUser = false,
            userSuccessfullyDeleted = Unit
        )
    }
}

/** [deleteUserCoroutine] as the class ScreenActionReference launches. */
class DeleteUserCoroutine(private val owner: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.deleteUserCoroutine()
}
