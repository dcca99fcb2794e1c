/*
 * A closed set of start-up destinations as singleton objects. Because the interface is sealed, a
 * when expression with one branch per object needs no else. Adding an object makes such
 * expressions fail to compile until the new case is handled. Data objects compare by type and
 * print their plain name.
 */
package destinations

/**
 * Where the start-up flow sends the user (the splash's next screen; `app.navigation.onboarding.UiState`
 * and the `app.screens` names are these under their callers' names). NavHostBuilder's k 1 navigates
 * to each.
 */
sealed interface NextScreen {
    data object Onboarding : NextScreen
    data object Dashboard : NextScreen
    data object Checklist : NextScreen
    data object CampaignTrigger : NextScreen
    data object Account : NextScreen
    data object Age : NextScreen
    data object Card : NextScreen
    data object Race : NextScreen
    data object Guide : NextScreen
    data object Chat : NextScreen
    data object AppTheme : NextScreen
    data object PlanDetail : NextScreen
    data object Summary : NextScreen
    data object AgeDetail : NextScreen
    data object Paywall : NextScreen
    data object CreateAccount : NextScreen
    data object Login : NextScreen
    data object Home : NextScreen
}
