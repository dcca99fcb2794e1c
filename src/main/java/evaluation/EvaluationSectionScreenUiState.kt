package evaluation

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.dp
import com.fenlerex.R
import app.country.NavigationBarInsets
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.model.Category as CategoryEvaluation

data class EvaluationSectionScreenUiState(
    val userFirsName: String,
    val userPremium: Boolean,
    val evaluationByCategories: ImmutableList<CategoryEvaluation>,
    val currentEvaluationIndex: Int,
    val contentUnlocked: Unit?
) {
    val currentEvaluation = evaluationByCategories.getOrNull(currentEvaluationIndex)
    /**
     * Null on the last category, which makes the premium button fall back to "Longevity Plan".
     */
    val nextEvaluation = evaluationByCategories.getOrNull(currentEvaluationIndex + 1)

    val evaluationTitle = """$userFirsName's Evaluation"""

    val currentSectionName = currentEvaluation?.title ?: ""

    @DrawableRes
    val iconRes = when (currentEvaluation?.imageLink) {
        "cause_of_death" -> R.drawable.icon_cause_of_death
        "medical_preventative" -> R.drawable.icon_medical_preventative
        "lifestyle" -> R.drawable.icon_lifestyle
        "strengths" -> R.drawable.icon_strengths
        "mental_health" -> R.drawable.icon_mental_health
        else -> null
    }

    /**
     * No current evaluation gives an empty list rather than null. Items are ordered by risk label;
     * those whose tag maps to no label come first.
     */
    val sectionItems = currentEvaluation?.items
        ?.map(::Item)
        ?.sortedBy { it.riskLabelOrdinal }?.toImmutableList() ?: persistentListOf()
    val bottomSpacing = if (userPremium) 0.dp else NavigationBarInsets.height

    val isPremium = userPremium
    /** The section list scrolls (ContentSlotLambda's list) for a user with access; for one without, it stands blurred (bottomSpacing). */
    val scrollEnabled: Boolean get() = isPremium
    val buttonLabel = if (userPremium) "Next: ${nextEvaluation?.title ?: "Longevity Plan"}" else "Unlock My Evaluation"
    val secondaryLabel = if (userPremium) null else "Continue"

    /**
     * Only index zero counts as first; a negative index still reports a previous section.
     */
    val hasPrevious = currentEvaluationIndex != 0
    /**
     * Index zero wins over lastIndex, so a single-category list reports Initial rather than Last.
     */
    val position = when {
        currentEvaluationIndex == 0 -> EvaluationPosition.Initial
        currentEvaluationIndex == evaluationByCategories.lastIndex -> EvaluationPosition.Last
        else -> EvaluationPosition.Middle
    }
}
