/*
 * Names the start-up flow's destinations as NextScreen values, and several names share one value;
 * for example, the three summary names all lead to NextScreen.Summary.
 */
package app.screens

import destinations.NextScreen

// The start-up flow's names for the next screens (destinations.NextScreen).

/** No stored session: the get-started screen (its Get Started makes the device's user; or log in). */
val LoginScreen: NextScreen = NextScreen.Checklist
/** Onboarding done: home. */
val MainScreen: NextScreen = NextScreen.Home
/** The server's minimum version is above the app's: the update screen. */
val ConfirmScreen: NextScreen = NextScreen.Dashboard
/** The server is in maintenance: the maintenance screen. */
val LoadingScreen: NextScreen = NextScreen.Onboarding
// The onboarding step to resume, by the stored checkpoint (app.model.OnboardingCheckpoint).
val IntroScreen: NextScreen = NextScreen.Account
/**
 * Each resume name maps to the destination value on its right, and that value, not the name,
 * decides the route.
 */
val ChoiceScreen: NextScreen = NextScreen.Age
val PhotoScreen: NextScreen = NextScreen.Guide
val ErrorScreen: NextScreen = NextScreen.Summary
val ResultScreen: NextScreen = NextScreen.Summary
val ProfileScreen: NextScreen = NextScreen.Summary
/**
 * A destination value, separate from the composable of the same name in app.review.
 */
val ReviewScreen: NextScreen = NextScreen.Paywall
val SignInScreen: NextScreen = NextScreen.CreateAccount
