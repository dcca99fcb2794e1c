/*
 * View model for the first-name step. It keeps the screen state in _uiState and exposes it
 * read-only as uiState. updateName edits the name, and submitName hands this view model to
 * EvaluationActionFunction 7 to run the save. The job field can hold a running job, and
 * DispatchingLambda case 0 sets it back to null.
 */
package app.profile

import evaluation.EvaluationActionFunction
import androidx.lifecycle.ViewModel
import app.flags2.TalmeRenJob as RemoteConfigHelper
import app.repository.UserActionService as LoadRemoteConfigUseCase
import app.repository.UserActionService as UserRepository
import app.repository.QuestionRepositoryProvider as UserSessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.disclaimer.FirstNameScreenUiState as FirstNameUiState
import interactor.QuestionInteractor as Preferences
import kotlinx.coroutines.flow.update

/** EvaluationActionFunction 7's name for it. */
typealias UserProfileViewModel = ProfileViewModel2

/**
 * Four parameters share the UserActionService type through aliases, so userRepository,
 * remoteConfigUseCase, userUpdater and sessionRepository are told apart only by their position.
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
    /** The DI's call (DependencyProvider 12): the user holder (kind 4) in the remote-config role, its user service read. */
    constructor(
        userRepository: UserRepository, preferences: Preferences, genderRepository: UserSessionRepository, userHolder: app.repository.MultiTypeHolder,
        remoteConfigHelper: RemoteConfigHelper, userUpdater: UserRepository, sessionRepository: UserRepository,
    ) : this(userRepository, preferences, genderRepository, userHolder.target as LoadRemoteConfigUseCase, remoteConfigHelper, userUpdater, sessionRepository)

    var job: Job? = null

    /**
     * The state starts with an empty name and all flags false; every change replaces the whole
     * value through copy, so collectors of uiState see each update as a new value.
     */
    val _uiState = MutableStateFlow(FirstNameUiState("", null, false, "", false, false))
    val uiState: StateFlow<FirstNameUiState> = _uiState.asStateFlow()

    /** The name typed so far. */
    fun updateName(name: String) = _uiState.update { it.copy(name = name) }

    /** Saves the name, one save at a time (EvaluationActionFunction 7). */
    fun submitName() {
        // Builds a new EvaluationActionFunction on each call and runs it at once.
        EvaluationActionFunction(7, this)()
    }
}
