package account

import androidx.lifecycle.ViewModel
import app.repository.AccountService
import app.repository.UserActionService
import app.utility.AppUtility

/** A view model the DI builds (DependencyProvider 4) that no screen in the build shows: its roles as the DI passes them. */
class AccountSettings(val actions: UserActionService, val accountService: AccountService, val appUtility: AppUtility) : ViewModel()
