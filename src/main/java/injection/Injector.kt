package injection

/** Hilt's view-model component. */
typealias Injector = dagger.hilt.android.components.ViewModelComponent
