package app.guide.ui

/*
 * ItemContentLambda's branches other than 0 (the health profile's insight groups), moved unchanged
 * out of ItemContentLambda.kt (left out of the build; the README's table says what they need: the
 * survey's response cards SingleResponseCard and MultipleResponsesNavigation, NumericInputFilter,
 * ItemClickLambda's kind 2, the state's enabled, R8's Q.h_2/Q.a_2). ItemContentLambda throws for them.
 */

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.fenlerex.ui.AppThemeTokens
import app.dimens.Dimens
import app.input.NumericInputFilter
import app.model.CalneTec
import app.model.InputType
import app.model.InsightCategory
import app.model.MultipleResponses
import app.model.SingleResponse
import app.responses.MultipleResponsesNavigation
import app.responses.SingleResponseCard
import app.documents.FreeTextResponseHandler
import app.documents.SurveyResponsesScreenUiState
import app.text.StyledText
import analytics3.AnalyticsHelper
import kotlinx.collections.immutable.ImmutableList

internal class ItemContentLambda(
        private val items: ImmutableList<*>,
        private val selection: Any?,
        private val actions: Function<*>,
        private val state: Any?,
        private val branch: Int
    ) {

        @Suppress("UNCHECKED_CAST")
        @Composable
        operator fun invoke(
                scope: LazyItemScope,
                index: Int
            ) {
            // Any branch other than 0 is treated as the survey-group layout; there is no separate
            // error path.
            when (branch) {
                else -> {
                    // Each group renders its title followed by one row per insight, spaced 10
                    // scaled dp apart.
                    val group = items[index] as InsightCategory
                    val result = selection as SurveyResponsesScreenUiState
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(10))) {
                        StyledText(
                            text = group.name,
                            modifier = Modifier,
                            color = AppThemeTokens.colors().onSurface,
                            fontSize = Dimens.scaledSp(13),
                            style = AppThemeTokens.typography().bodyStyle
                        )
                        group.insights.forEach { insight ->
                            key(insight.id) {
                                // Remembered once per insight id, so the handler keeps the group
                                // and insight values from its first composition.
                                val responseHandler = remember {
                                    FreeTextResponseHandler(
                                        actions as Function3<*, *, *, *>,
                                        group,
                                        insight
                                    )
                                }
                                // A null value is shown as an empty input rather than text.
                                when (val responseType = insight.responseType) {
                                    is SingleResponse -> SingleResponseCard(
                                        input = insight.value ?: "",
                                        hint = insight.insightName,
                                        inputFilter = when (responseType.inputType) {
                                            // Text input has no filter; number input restricts
                                            // entry with NumericInputFilter and a numeric
                                            // keyboard.
                                            InputType.TEXT -> null
                                            InputType.NUMBER -> NumericInputFilter
                                        },
                                        keyboardType = when (responseType.inputType) {
                                            InputType.TEXT -> KeyboardType.Text
                                            InputType.NUMBER -> KeyboardType.Number
                                        },
                                        onValueChanged = responseHandler,
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = result.enabled,
                                        lineLimits = if (insight.insightName.startsWith("supplements", ignoreCase = true)) {
                                            Q.h_2(10, 1)
                                        } else Q.a_2.C
                                    )
                                    is MultipleResponses -> {
                                        val selectedState = state as MutableState<Pair<CalneTec, InsightCategory>?>
                                        // Rebuilt when the insight value changes, so the click
                                        // handler does not hold a stale value.
                                        val itemHandler: () -> Unit = remember(insight.value) {
                                            ItemClickLambda(insight, group, selectedState, 2)
                                        }
                                        // A row counts as checked only when the shared selected
                                        // pair holds this same insight; a null selection leaves
                                        // every row unchecked.
                                        val selectedInsight = remember(selectedState.value) {
                                            selectedState.value?.first
                                        }
                                        val isChecked = selectedInsight == insight
                                        MultipleResponsesNavigation(
                                            text = insight.value ?: "",
                                            hint = insight.insightName,
                                            checked = isChecked,
                                            onClick = itemHandler,
                                            modifier = Modifier.fillMaxWidth(),
                                            enabled = result.enabled
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
