package app.account2

/** The screen callbacks (callbacks.ScreenCallbacks) by the name the get-started screen's frame gives them. */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
