package screens

/** What a screen tells its host (callbacks.ScreenCallbacks), under the name most of its callers give it. */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
