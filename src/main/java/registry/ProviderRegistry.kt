package registry

/** Hilt's entry point to the view-model component's providers. */
typealias ProviderRegistry = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
