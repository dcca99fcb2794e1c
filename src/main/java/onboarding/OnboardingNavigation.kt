/*
 * NavController extensions for the onboarding steps. Each forwards to that screen's navigation
 * helper, passing the back flag and navOptions as given.
 */
package onboarding

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.longevity.ui.AgeNavigation
import app.longevity.ui.ComposableScreens
import app.longevity.ui.ComposeCard
import app.longevity.ui.RaceNavigation

// The onboarding's navigations under the names NavigationActionAdapter gives them.

fun NavController.navigateToCredentials(showBackButton: Boolean, navOptions: NavOptions?) = ComposableScreens.addCredentialsRouteWithBack(this, showBackButton, navOptions)

fun NavController.navigateToAge(showBackButton: Boolean, navOptions: NavOptions?) = AgeNavigation.navigateToAge(this, showBackButton, navOptions)

/**
 * The gender step goes through ComposeCard.navigateToCard, and only navOptions is passed on.
 */
fun NavController.navigateToGender(navOptions: NavOptions?) = ComposeCard.navigateToCard(this, navOptions)

fun NavController.navigateToRace(navOptions: NavOptions?) = RaceNavigation.navigateToRace(this, navOptions)
