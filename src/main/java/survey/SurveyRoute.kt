package survey

import androidx.compose.runtime.Composable

/** The survey screen with its view model (survey2.surveyRoute): [onBack] leaves, [controller] follows the saved results, [onDone] the push prompt. */
@Composable
fun SurveyRoute(onBack: () -> Unit, controller: () -> Unit, onDone: () -> Unit) = survey2.surveyRoute(onBack, controller, onDone)
