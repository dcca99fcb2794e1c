package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.SurveyTemplateState
import template.SurveyTemplate
import theme.appColors

/** The onboarding's page layout as the age survey screen (DocumentViewNavigation.SurveyScreen) calls it. */
object LoginComposables {
    /** [config]'s page (template.SurveyTemplate, its image as the illustration) with [content] on its card. */
    @Composable
    fun OnboardingScaffold(config: SurveyTemplateState, onBackClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        SurveyTemplate(config, modifier, appColors().background, onBackClick, false, {}, content, config.imageResId)
}
