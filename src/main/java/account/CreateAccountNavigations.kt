package account

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.navigation.onboarding.CreateAccountNavigation

/** NavigationActionAdapter's name for CreateAccountNavigation.navigateToCreateAccount. */
fun NavController.navigateToCreateAccount(navOptions: NavOptions?) = CreateAccountNavigation.navigateToCreateAccount(this, navOptions)
