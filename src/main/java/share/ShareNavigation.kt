package share

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.fenlerex.ui.AppThemeTokens

/** To the share-survey-results route (AppThemeTokens.navigateToShareSurveyResults), with its defaults. */
fun NavController.navigateToShareSurveyResults(fromOnboarding: Boolean = false, forceReviewPrompt: Boolean = false, navOptions: NavOptions? = null) =
    with(AppThemeTokens) { navigateToShareSurveyResults(fromOnboarding, forceReviewPrompt, navOptions) }
