package com.fenlerex

/** The nav graph's argument-less navigation actions (NavHostBuilder's RouteAction, by index). */
typealias RouteAction = NavigationActionAdapter

/** The nav graph's argument-less navigations to the chat, documents, results and log-in screens (by index). */
typealias RouteHandler = ChatNavigationAdapter

/** The nav graph's one-argument navigations (a plan's detail by name; the verification of a phone). */
typealias RouteListener = PlanDetailNavigationAdapter

/** The nav graph's two-argument navigations (the verification of a phone; a document by name and id). */
typealias RouteTrigger = DocumentNavigationAdapter
