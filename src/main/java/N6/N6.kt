// R8's short name of the screen callbacks' composition local (locals.Locals), joined once here.
package N6

/** locals.LocalScreenCallbacks */
val LocalScreenCallbacks get() = locals.LocalScreenCallbacks
