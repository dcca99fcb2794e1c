package com.fenlerex

/** A navigation the graph hands a screen (RouteAction, RouteHandler, ...): run it to go there. */
typealias NavigationCallback = () -> Unit
