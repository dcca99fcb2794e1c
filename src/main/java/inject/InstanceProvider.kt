package inject

/** A view model's provider in the view-model component (Dagger's Provider). */
typealias InstanceProvider = dagger.internal.Provider<Any?>
