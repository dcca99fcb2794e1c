package app.analytics

/** What a screen tells its host (callbacks.ScreenCallbacks), under the name home's restart block gives it. */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
