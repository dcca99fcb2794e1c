package com.fenlerex.ui.callbacks

/** callbacks.ScreenCallbacks */
typealias ScreenCallbacks = callbacks.ScreenCallbacks

/** locals.LocalScreenCallbacks */
val LocalScreenCallbacks get() = locals.LocalScreenCallbacks
