package profile

import androidx.lifecycle.ViewModel

/** A view model the DI builds with no roles (DependencyProvider 2) that no screen in the build shows. */
class ProfileDefaults : ViewModel()
