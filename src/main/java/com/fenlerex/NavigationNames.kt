package com.fenlerex

/** A navigation the nav graph hands a route (back, on to another screen). */
typealias NavigationAction = () -> Unit

/** The navigation a route takes once its job is done (the log-in options' success). */
typealias AppNavigator = () -> Unit
