/*
 * Builds the aged-face onboarding step: a route with a boolean displayBack argument, a screen that
 * finishes through its view model, a paywall registration and a flag-emoji helper. The screen
 * calls onDone once the view model's state reports readiness, which its Skip button sets off.
 */
package talmeren

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding.OnboardingQuestion
import app.paywall.PaywallHelper

object TalmeRenNavigation {
    /**
     * The flag emoji of a two-letter ISO country code: each letter becomes its regional indicator
     * symbol, e.g. "US" gives the US flag.
     */
    fun flagEmoji(countryCode: String): String = buildString {
        for (letter in countryCode.uppercase()) {
            // 0x1F1E6 is regional indicator A, so 'U' (20 past 'A') and 'S' (18 past 'A') give
            // U+1F1FA and U+1F1F8. Lowercase input works because of uppercase, while other
            // characters land outside the indicator range.
            appendCodePoint(0x1F1E6 + (letter - 'A'))
        }
    }

    private const val ROUTE = "talme_ren_input_route/{displayBack}"

    /** The aged-face step (its view model reads displayBack); [onDone] goes on (the survey) once it is skipped. */
    fun addGuideRoute(onDone: () -> Unit, onBackClick: () -> Unit, builder: NavGraphBuilder) =
        builder.composable(ROUTE, listOf(navArgument("displayBack") { type = NavType.BoolType })) { TalmeRenInputScreen(onDone, onBackClick) }

    /**
     * Fills the placeholder with "true" or "false", for example talme_ren_input_route/true, which
     * BoolType parses back.
     */
    fun navigateToGuide(navController: NavController, displayBack: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{displayBack}", displayBack.toString()), navOptions)

    /** Registers the paywall [placement]; [onFeature] runs when the placement lets the user through. */
    fun addCampaignRoute(prefs: PaywallHelper, placement: String, onFeature: () -> Unit) = prefs.registerPaywall(placement, null, onFeature)

    /** Skip keeps the step as skipped in the preferences and goes on (the view model's navigation job). */
    @Composable
    fun TalmeRenInputScreen(onDone: () -> Unit, onBackClick: () -> Unit, viewModel: TalmeRenInputViewModel = hiltViewModel()) {
        val state by viewModel.uiStateFlow.collectAsState()
        // Reruns whenever readyToNavigate changes, and calls onDone only when it is non-null.
        LaunchedEffect(state.readyToNavigate) { if (state.readyToNavigate != null) onDone() }
        OnboardingQuestion("See your face as you age", state.displayBackArg, onBackClick) {
            // The spinner shows while loading, and Skip stays disabled until showContent is true.
            if (state.loading) CircularProgressIndicator()
            Button(viewModel::launchNavigationJob, enabled = state.showContent) { Text("Skip") }
        }
    }
}

/** NavigationActionAdapter's name for [TalmeRenNavigation.navigateToGuide]. */
fun NavController.navigateToTalmeRenInput(displayBack: Boolean, navOptions: NavOptions?) = TalmeRenNavigation.navigateToGuide(this, displayBack, navOptions)
