package app.account2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.collectUsersCoroutine() {
    // collectLatest cancels handling of an older user when a newer one arrives.
    accountFlow.userRepository.userFlow.collectLatest { user ->
        uiStateFlow.update { it.copy(userPremium = user.hasAccess) }
    }
}
