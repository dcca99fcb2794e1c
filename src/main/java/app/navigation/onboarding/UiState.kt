package app.navigation.onboarding

/** The splash's next screen (SplashScreenUiState.nextScreen). */
typealias UiState = destinations.NextScreen
