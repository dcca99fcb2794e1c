package di

/** ScreenActionReference's name for a view model's provider (Dagger's Provider, as `inject.InstanceProvider`). */
typealias InstanceProvider<T> = dagger.internal.Provider<T>
