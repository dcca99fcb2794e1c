package verification

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.conversion.ConversionViewModel
import app.nav.ConversionNavArgs
import app.onboarding.OnboardingQuestion

/** The verification route as the nav graph (NavHostBuilder) names it; its arguments are ConversionNavArgs'. */
object VerificationAccountNavigation {
    private const val ROUTE = "verification_route/{${ConversionNavArgs.PHONE}}/{${ConversionNavArgs.AUTHENTICATED}}"

    /**
     * The six-digit code sent to the phone, with its view model (texts of app.conversion.VerifyAccountContent):
     * continue checks it, resend asks for a new one; [onLogInClick] goes to the log-in, [onVerified] on once verified.
     */
    fun addVerificationRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInClick: () -> Unit, onVerified: () -> Unit) = builder.composable(
        ROUTE, listOf(navArgument(ConversionNavArgs.PHONE) { type = NavType.StringType }, navArgument(ConversionNavArgs.AUTHENTICATED) { type = NavType.BoolType }),
    ) {
        val viewModel: ConversionViewModel = hiltViewModel()
        val state by viewModel.uiStateFlow.collectAsState()
        LaunchedEffect(state.accountVerified) { if (state.accountVerified != null) onVerified() }
        OnboardingQuestion("Verify your phone", true, onBackClick) {
            Text("We just sent a 6-digit code to ${state.phoneNumberArg}")
            OutlinedTextField(state.verificationCode, viewModel::updateVerificationCode, enabled = state.inputEnabled, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword))
            if (state.displayErrorMessage) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
            Button(viewModel::verifyAccount, enabled = state.canSubmit) { Text("Continue") }
            TextButton(viewModel::requestNewVerificationCode) { Text("Resend code") }
            TextButton(onLogInClick) { Text("Log In") }
        }
    }

    fun navigateToVerification(navController: NavController, phoneNumber: String, userAuthenticated: Boolean, navOptions: NavOptions?) =
        navController.navigate("verification_route/$phoneNumber/$userAuthenticated", navOptions)
}

/** The verification of [phoneNumber] (the nav graph's RouteListener 1 and RouteTrigger 0). */
fun NavController.navigateToVerificationAccount(phoneNumber: String, userAuthenticated: Boolean = false) =
    VerificationAccountNavigation.navigateToVerification(this, phoneNumber, userAuthenticated, null)
