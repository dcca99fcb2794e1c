/*
 * Two navigation calls a race route takes, one backward and one forward.
 */
package com.fenlerex

/** A navigator as RaceNavigation.addRaceRouteContent takes it (written from its calls): back, and on. */
interface RouteNavigator {
    fun navigateBack()

    fun navigateNext()
}
