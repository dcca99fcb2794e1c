package healthprofile

import androidx.lifecycle.ViewModel

/** A view model the DI builds with no roles (DependencyProvider 16) that no screen in the build shows. */
class HealthProfileLoader : ViewModel()
