// R8's short names in u8 (app classes), joined once here.
package u8

/** callbacks.ScreenCallbacks (the screens' last argument, as ZoomOptInContent's) */
typealias b_2 = callbacks.ScreenCallbacks
/** callbacks.ScreenCallbacks, under the name the plan's section imports */
typealias ScreenCallbacks = callbacks.ScreenCallbacks
