/*
 * Renders one recommendation category inside the onboarding question frame. It shows a horizontal
 * row of subcategory chips, then, as the state's flags allow, a loading animation, the
 * recommendation content and a tappable button area. Every visibility decision comes from
 * RecommendationsScreenUiState, so the screen keeps no state of its own.
 */
package app.longevity.ui

import analytics.LocalAnalyticsHelper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.guide.ui.AnimatedLoadingContent
import app.guide.ui.ItemContentLambda
import app.guide.ui.NextButtonContent
import app.guide.ui.RecommendationAnimatedContent
import app.guide.ui.RecommendationsScreenUiState
import app.onboarding.OnboardingQuestion
import dimens.Dimens

/**
 * A recommendation category (SwitchingLambda 1), written from that call and the first commit's
 * parts: its name with back ([onNavigateTo]), the subcategories' chips (ItemContentLambda 0, a tap
 * runs [onSubcategoryChange]), the selected one's recommendation (RecommendationAnimatedContent) or,
 * while it loads, AnimatedLoadingContent, and with the content NextButtonContent, which runs
 * [onGenerateRecommendation].
 */
@Composable
fun SubcategoryScreen(
    uiState: RecommendationsScreenUiState,
    onSubcategoryChange: (Int) -> Unit,
    onGenerateRecommendation: () -> Unit,
    onNavigateTo: () -> Unit,
    modifier: Modifier,
) = OnboardingQuestion(uiState.categoryName, true, onNavigateTo, modifier) {
    val analytics = LocalAnalyticsHelper.current
    val subcategories = uiState.subcategories
    LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.s8)) {
        // Items are keyed by subcategory id, so a chip keeps its item state when the list
        // reorders; duplicate ids make LazyRow throw.
        items(subcategories.size, { subcategories[it].id }) { ItemContentLambda(subcategories, uiState, onSubcategoryChange, analytics, 0)(this, it) }
    }
    AnimatedVisibility(uiState.loadingContent, content = AnimatedLoadingContent.content)
    // fill = false lets the content stay at its own height, up to the remaining space, instead of
    // stretching to fill the column.
    AnimatedVisibility(uiState.contentVisible, Modifier.weight(1f, fill = false)) { RecommendationAnimatedContent(0.dp, uiState) }
    if (uiState.placeholderVisible) Box(Modifier.clickable(onClick = onGenerateRecommendation)) { NextButtonContent() }
}
