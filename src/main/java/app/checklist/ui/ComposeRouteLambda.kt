/*
 * Adapts ten different composable calls to one Composer callback, choosing the call by the stored
 * kind. The two untyped payloads, callback and content, have types that depend on kind. Each
 * branch casts them, derives a flag word and forwards the stored changed value with the Composer
 * it receives. A payload whose type does not match its kind fails with a ClassCastException when
 * invoked, not when constructed.
 */
package app.checklist.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import analytics3.AnalyticsHelper
import app.appearance.AppearanceController
import app.collections.CategoryNames
import app.core.SectionModel
import app.disclaimer.DisclaimerScreen
import app.home.LaunchScreen
import app.home.StatisticsSection
import app.navigation.documents.CardState
import app.onboarding.DisclaimerUiState
import app.onboarding.LaunchUiState
import app.roadmap.RoadMapScreen
import app.roadmap.spreadBits
import app.scaffold.ScaffoldHost
import app.screens.StyledContent
import app.survey.surveyRoute
import app.widgets.CardStateContent
import app.widgets.ScreenTitle
import app.widgets.SectionContent

// Merge of 10 delegating lambdas.
internal class ComposeRouteLambda(
    private val callback: Any?,
    private val content: Any?,
    private val flags: Int,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int passed in is not read; every branch builds its flags from the value captured at
     * construction, so repeated invocations pass the same flag word.
     */
    override fun invoke(composer: Composer, ignoredFlags: Int) {
        when (kind) {
            0 -> {
                val onBackClick = callback as () -> Unit
                // Setting the lowest bit before spreadBits means stored flags of 0 and 1 produce
                // the same input. Every branch repeats this two-step derivation.
                val updatedFlags = spreadBits(flags or 0b1)
                RoadMapScreen(onBackClick, content as PlanDetailViewModel, composer, updatedFlags, changed)
            }

            1 -> {
                val pageName = callback as String
                val updatedFlags = spreadBits(flags or 0b1)
                ScreenTitle(pageName, content as AnalyticsHelper, composer, updatedFlags, changed)
            }

            2 -> {
                val updatedFlags = spreadBits(flags or 0b1)
                // Kinds 2, 3 and 4 take the Modifier as the first payload, while kinds 5, 6 and 7
                // take it as content. Swapping the two at construction breaks the casts.
                CardStateContent(callback as Modifier, content as CardState, composer, updatedFlags, changed)
            }

            3 -> {
                val updatedFlags = spreadBits(flags or 0b1)
                StyledContent(callback as Modifier, content as AppearanceController, composer, updatedFlags, changed)
            }

            4 -> {
                val updatedFlags = spreadBits(flags or 0b1)
                SectionContent(callback as Modifier, content as SectionModel, composer, updatedFlags, changed)
            }

            5 -> {
                val onBackClick = callback as () -> Unit
                val updatedFlags = spreadBits(flags or 0b1)
                surveyRoute(onBackClick, content as Modifier, composer, updatedFlags, changed)
            }

            6 -> {
                val host = callback as ScaffoldHost
                val updatedFlags = spreadBits(flags or 0b1)
                // Here the first payload is the receiver, so the call goes through the host
                // instance rather than a top-level function.
                host.Content(content as Modifier, composer, updatedFlags, changed)
            }

            7 -> {
                val statistics = callback as CategoryNames
                val updatedFlags = spreadBits(flags or 0b1)
                StatisticsSection(statistics, content as Modifier, composer, updatedFlags, changed)
            }

            8 -> {
                val onContinueClick = callback as () -> Unit
                val updatedFlags = spreadBits(flags or 0b1)
                DisclaimerScreen(onContinueClick, content as DisclaimerUiState, composer, updatedFlags, changed)
            }

            else -> {
                // Any kind outside 0..8, not just 9, lands here and expects a callback and a
                // LaunchUiState.
                val onReadyToNavigate = callback as () -> Unit
                val updatedFlags = spreadBits(flags or 0b1)
                LaunchScreen(onReadyToNavigate, content as LaunchUiState, composer, updatedFlags, changed)
            }
        }
    }
}
