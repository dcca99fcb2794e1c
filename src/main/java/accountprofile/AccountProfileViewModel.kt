package accountprofile

import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHelper
import app.repository.MultiTypeHolder
import app.repository.QuestionRepositoryProvider
import app.repository.UserActionService

/** A view model the DI builds (DependencyProvider 1) that no screen in the build shows: its roles as the DI passes them. */
class AccountProfileViewModel(
    val userHolder: MultiTypeHolder,
    val questions: QuestionRepositoryProvider,
    val actions: UserActionService,
    val remoteConfigHelper: RemoteConfigHelper,
) : ViewModel()
