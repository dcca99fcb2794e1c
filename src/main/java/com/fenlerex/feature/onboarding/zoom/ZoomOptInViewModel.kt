package com.fenlerex.feature.onboarding.zoom

/** The zoom opt-in's view model (app.profile.NavigationState). */
typealias ZoomOptInViewModel = app.profile.NavigationState
