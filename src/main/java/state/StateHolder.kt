package state

import androidx.lifecycle.ViewModel

/** A view model the DI builds with no roles (DependencyProvider 23) that no screen in the build shows. */
class StateHolder : ViewModel()
