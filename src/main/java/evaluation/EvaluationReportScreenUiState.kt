/*
 * Holds the report screen's inputs and derives every display value once, at construction. Premium
 * status picks the title, labels and bottom spacing, and the items are wrapped and sorted. The
 * getters below expose those values under the names the screen reads.
 */
package evaluation

import androidx.compose.ui.unit.dp
import app.country.NavigationBarInsets
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.model.RiskItem as ItemEvaluation
import report.ItemWrapper

data class EvaluationReportScreenUiState(
    val showBackArg: Boolean,
    val userFirstName: String,
    val userPremium: Boolean,
    val evaluationByItems: ImmutableList<ItemEvaluation>,
    val loading: Boolean
) {
    val notLoading = !loading

    val evaluationTitle = "$userFirstName's Evaluation"

    /**
     * Each item is wrapped in ItemWrapper and ordered by OrdinalComparator; since this is computed
     * once, a new list needs a new state via copy.
     */
    val items = evaluationByItems.map {
        ItemWrapper(it)
    }.sortedWith(OrdinalComparator()).toImmutableList()

    val spacing = if (userPremium) 0.dp else NavigationBarInsets.height

    val buttonLabel = if (userPremium) "Continue" else "Unlock My Evaluation"
    val hintLabel = if (userPremium) null else "Continue"

    // The names the report screen (AppThemeTokens.EvaluationReportScreen) reads these under.
    val isUnlocked: Boolean get() = userPremium
    val header: String get() = evaluationTitle
    val showBackButton: Boolean get() = showBackArg
    val isContentVisible: Boolean get() = notLoading
    // ... and the content's crossfade (app.onboarding.ContentSlotLambda 3) and rows (app.review.ComposeContentLambda 10).
    val isLoading: Boolean get() = loading
    val paragraphs: ImmutableList<ItemWrapper> get() = items
}
