package app.profile

import androidx.lifecycle.ViewModel
import config.RemoteConfigHelper
import data.LoadRemoteConfigUseCase
import data.UserRepository
import data.UserSessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.disclaimer.FirstNameScreenUiState as FirstNameUiState
import app.model.Preferences

/**
 * userUpdater and sessionRepository are both UserRepository; genderRepository is a
 * UserSessionRepository.
 */
class ProfileViewModel2(
    val userRepository: UserRepository,
    val preferences: Preferences,
    val genderRepository: UserSessionRepository,
    val remoteConfigUseCase: LoadRemoteConfigUseCase,
    val remoteConfigHelper: RemoteConfigHelper,
    val userUpdater: UserRepository,
    val sessionRepository: UserRepository
) : ViewModel() {

    /**
     * Holds the running job; completion handlers set it back to null.
     */
    var job: Job? = null

    /**
     * Starts empty and not loading; updates go through _uiState and readers use uiState.
     */
    val _uiState = MutableStateFlow(FirstNameUiState("", null, false, "", false, false))
    val uiState: StateFlow<FirstNameUiState> = _uiState.asStateFlow()
}
