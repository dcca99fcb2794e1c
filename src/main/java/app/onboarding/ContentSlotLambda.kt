/*
 * Packs several unrelated composable slots behind one no-argument composable type. The constructor
 * stores a case index and two untyped arguments, and invoke casts those arguments to the types
 * that case needs before drawing. The cases cover a country row, a padded centred row, a document
 * row with an arrow button, a loading crossfade for an evaluation report and a scrolling
 * evaluation section list.
 */
package app.onboarding

import android.content.Context
import Z.asLambda
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.checklist.ui.UiActionLambda
import app.country.Country
import app.fenlerex.ui.AppThemeTokens
import icons.Icon
import app.model.HealthDocument
import text.AppText as StyledText
import app.profile.DispatchingLambda
import app.review.ComposeContentLambda
import app.ui.icons.AppIconButton
import dimens.scaledDp
import dimens.scaledSp
import evaluation.EvaluationReportScreenUiState
import evaluation.EvaluationSectionScreenUiState
import modifiers.withContextAction

// Each case renders a different slot; first and second carry that slot's arguments.
internal class ContentSlotLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> run {
                // Arguments are cast per case with no check, so a mismatched caseIndex or argument
                // type fails with ClassCastException during composition; here first is a Modifier
                // and second a Country.
                val country = second as Country
                Row(
                    modifier = (first as Modifier).padding(scaledDp(12)).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(scaledDp(8))
                ) {
                    StyledText(country.emoji)
                    StyledText(country.fullName)
                    // weight(1f) gives the dial code all the width left after the emoji and name,
                    // and TextAlign.End places it at the row's end edge.
                    StyledText(
                        country.dialCode,
                        modifier = Modifier.weight(1f),
                        style = AppThemeTokens.typography.body,
                        color = AppThemeTokens.colors.text.copy(alpha = 0.6f),
                        textAlign = TextAlign.End
                    )
                }
            }
            // Case 1: first supplies the padding, and second is the row content, centred
            // horizontally and vertically.
            1 -> run {
                Row(
                    modifier = Modifier.padding(first as PaddingValues),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    (second as @Composable RowScope.() -> Unit)(this)
                }
            }
            2 -> run {
                Row(
                    modifier = Modifier
                        .padding(start = scaledDp(18))
                        .padding(vertical = scaledDp(4))
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Case 2: first is the HealthDocument, and second is the click handler of the
                    // trailing arrow button.
                    val doc = first as HealthDocument
                    // A single ellipsized line with weight(1f) keeps a long document name from
                    // pushing the button out of the row.
                    StyledText(
                        doc.documentName,
                        modifier = Modifier.weight(1f),
                        color = AppThemeTokens.colors.text,
                        fontSize = scaledSp(12),
                        style = AppThemeTokens.typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    AppIconButton(Icon.AngleRight, second as () -> Unit)
                }
            }
            3 -> run {
                val reportState = first as EvaluationReportScreenUiState
                // The crossfade renders ComposeContentLambda case 10 with the report state and
                // Context, fading over 250 ms each time isLoading changes.
                Crossfade(
                    targetState = reportState.isLoading,
                    animationSpec = tween(250),
                    label = "Cross fade loading content",
                    content = ComposeContentLambda(10, reportState, second as Context).asLambda()
                )
            }
            else -> run {
                // Default case: first is a Context and second is the section state.
                val contentPadding = PaddingValues(horizontal = scaledDp(24))
                val verticalArrangement = Arrangement.spacedBy(scaledDp(12))
                val state = second as EvaluationSectionScreenUiState
                // remember(state) keeps the action and list-content objects across recompositions
                // and rebuilds them only when the state instance changes.
                val onAction: () -> Any? = remember(state) { UiActionLambda(state, 13) }
                val modifier = Modifier.withContextAction(first as Context, onAction)
                // The state decides whether the user may scroll the list.
                val scrollEnabled = state.scrollEnabled
                val listContent: LazyListScope.() -> Unit = remember(state) { DispatchingLambda(state, 25) }.asLambda()
                LazyColumn(
                    modifier = modifier,
                    contentPadding = contentPadding,
                    verticalArrangement = verticalArrangement,
                    userScrollEnabled = scrollEnabled,
                    content = listContent
                )
            }
        }
    }
}
