/*
 * Gives the log-in options route a fixed route string and a function that forwards the builder's
 * three callbacks, in the same order, to the addLogInOptionsRoute extension.
 */
package app.navigation.login

import androidx.navigation.NavGraphBuilder
import app.navigation.login.addLogInOptionsRoute as addRoute

/**
 * The log-in options' route ("log_in_options_route") as the nav graph (NavHostBuilder) calls it,
 * on R8's file facade of that name: the first commit's addLogInOptionsRoute (OnboardingComposablesKt.kt).
 */
object OnboardingComposablesKt {
    const val ROUTE = "log_in_options_route"

    /** Back, the phone log-in and the navigation once logged in, in LogInOptionsRoute's order. */
    fun addLogInOptionsRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInWithPhoneClick: () -> Unit, onSuccessfulLogIn: () -> Unit) =
        builder.addRoute(onBackClick, onLogInWithPhoneClick, onSuccessfulLogIn)
}
