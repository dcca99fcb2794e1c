// R8's short name of the screen callbacks (callbacks.ScreenCallbacks), joined once here.
package u8

/** callbacks.ScreenCallbacks */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
