/*
 * Registers the phone verification destination, with phone and authenticated path arguments, and
 * navigates to it. The destination connects ConversionViewModel's state and actions to
 * VerifyAccountContent, and runs InvokeIfReadySuspendLambda as an effect whenever the state
 * changes.
 */
package verification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.conversion.ConversionViewModel
import app.conversion.InvokeIfReadySuspendLambda
import app.conversion.VerifyAccountContent
import app.nav.ConversionNavArgs
import kotlinx.coroutines.CoroutineScope

/** The verification route as the nav graph (NavHostBuilder) names it; its arguments are ConversionNavArgs'. */
object VerificationAccountNavigation {
    /**
     * Both arguments are path segments, so both must be present when navigating. For example,
     * phone 123 with false produces verification_route/123/false.
     */
    private const val ROUTE = "verification_route/{${ConversionNavArgs.PHONE}}/{${ConversionNavArgs.AUTHENTICATED}}"

    /**
     * The six-digit code sent to the phone (app.conversion.VerifyAccountContent) with its view model:
     * continue checks it, resend asks for a new one; once verified, InvokeIfReadySuspendLambda calls
     * [onVerified]. The screen has no log-in action, so [onLogInClick] is not called.
     */
    @Suppress("UNCHECKED_CAST")
    fun addVerificationRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInClick: () -> Unit, onVerified: () -> Unit) = builder.composable(
        ROUTE, listOf(navArgument(ConversionNavArgs.PHONE) { type = NavType.StringType }, navArgument(ConversionNavArgs.AUTHENTICATED) { type = NavType.BoolType }),
    ) {
        // hiltViewModel scopes the view model to this back-stack entry, so it and its state
        // outlive recompositions while the entry stays on the stack.
        val viewModel: ConversionViewModel = hiltViewModel()
        // collectAsState starts from the current value of uiStateFlow, then recomposes on every
        // new emission.
        val state by viewModel.uiStateFlow.collectAsState()
        // Keyed on state, so every new state cancels the effect and launches it again, with the
        // lambda holding the state it was built with. The cast lets that lambda object serve as
        // the effect block.
        LaunchedEffect(state, InvokeIfReadySuspendLambda(state, onVerified, null) as suspend CoroutineScope.() -> Unit)
        // Method references pass the view model's handlers straight through: typing updates the
        // code, continue verifies it, and resend asks for a new one. The focus manager is handed
        // over for the content to use.
        VerifyAccountContent(
            Modifier.fillMaxSize(), onBackClick, state, viewModel::updateVerificationCode, LocalFocusManager.current,
            viewModel::verifyAccount, viewModel::requestNewVerificationCode,
        )
    }

    /**
     * Builds the concrete path by putting the values into the route pattern's order.
     * userAuthenticated is written as true or false, which BoolType parses back.
     */
    fun navigateToVerification(navController: NavController, phoneNumber: String, userAuthenticated: Boolean, navOptions: NavOptions?) =
        navController.navigate("verification_route/$phoneNumber/$userAuthenticated", navOptions)
}

/** The verification of [phoneNumber] (the nav graph's RouteListener 1 and RouteTrigger 0). */
fun NavController.navigateToVerificationAccount(phoneNumber: String, userAuthenticated: Boolean = false) =
    VerificationAccountNavigation.navigateToVerification(this, phoneNumber, userAuthenticated, null)
