package model

/** The screen callbacks (callbacks.ScreenCallbacks) by the name the plan landing's gated screen gives them. */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
