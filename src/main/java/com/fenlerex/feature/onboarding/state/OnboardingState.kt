package com.fenlerex.feature.onboarding.state

/** The aged-face step's processing state (loading, error, the finished picture). */
typealias OnboardingState = app.habits.ui.ProcessingState
