package com.fenlerex

/** The nav graph's argument-less navigation actions (NavHostBuilder's RouteAction, by index). */
typealias RouteAction = NavigationActionAdapter
