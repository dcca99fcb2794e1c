package dispatch

import app.billing.jobs.SyncContext
import app.repository.UserActionService

/** The survey's dispatch role as the DI builds it (DependencyProvider 35): the user repository and a status source. */
class DispatchProvider(val userRepository: SyncContext, val statusSource: UserActionService)
