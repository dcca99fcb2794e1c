package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.SurveyTemplateState
import template.SurveyTemplate
import theme.appColors

/** The onboarding's page layout as the age survey screen (DocumentViewNavigation.SurveyScreen) calls it; the gender's (SurveyScreensKt.GenderSurveyScreen) names it common.SurveyScaffold. */
object LoginComposables {
    /** [header]'s page (template.SurveyTemplate, its image as the illustration) with [content] on its card. */
    @Composable
    fun OnboardingScaffold(header: SurveyTemplateState, onBackClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        SurveyTemplate(header, modifier, appColors().background, onBackClick, false, {}, content, header.imageResId)
}
