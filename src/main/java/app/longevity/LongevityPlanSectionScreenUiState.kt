/*
 * Derives everything the category-by-category plan section screen shows from the user's name,
 * premium flag, category list and current index. Every derived value is computed once, when the
 * state is built, so changing the index or the list needs a new copy of the state. The getters at
 * the end expose these same values under other names.
 */
package app.longevity

import com.fenlerex.R
import app.country.NavigationBarInsets
import app.model.ActionItem
import app.model.Category
import evaluation.EvaluationPosition as RecommendationResult
import kotlinx.collections.immutable.ImmutableList
import app.paywall2.Product
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class LongevityPlanSectionScreenUiState(
    val userFirsName: String,
    val userPremium: Boolean,
    val longevityPlanByCategories: ImmutableList<Category>,
    val currentCategoryIndex: Int,
    val contentUnlocked: Unit?,
    // The paywall's products (its collectors' fields): the one-month subscription, the lifetime purchase, the one chosen.
    val month1SubscriptionPlan: Product.SubscriptionProduct? = null,
    val lifetimePlan: Product.InAppProduct? = null,
    val currentPlan: Product? = null,
) {
    /**
     * getOrNull gives null for an index outside the list instead of throwing, so with three
     * categories index 5 leaves the name and the image empty.
     */
    val currentCategory = longevityPlanByCategories.getOrNull(currentCategoryIndex)

    /**
     * This is null on the last category, which makes the premium primary label read "Next: Plan
     * Summary".
     */
    val nextCategory = longevityPlanByCategories.getOrNull(currentCategoryIndex + 1)

    val planTitle = "$userFirsName's Longevity Plan"

    /**
     * Counts the actions that are added but not completed across all categories, not just the
     * current one, and keeps the count as a String for the header label.
     */
    val selectedCount = longevityPlanByCategories
        .flatMap(Category::actions)
        .count(ActionItem::addedNotCompleted)
        .toString()

    val currentCategoryName = currentCategory?.name.orEmpty()

    /**
     * Maps the category's image file name to a bundled drawable; device and equipment images share
     * one drawable, and unknown or missing names give null.
     */
    val categoryImageRes =
        when (currentCategory?.imageId) {
            "bloodwork.jpg" -> R.drawable.recommendation_bloodwork
            "screenings.jpg" -> R.drawable.recommendation_screenings
            "supplements.jpg" -> R.drawable.recommendation_supplements
            "behavior.jpg" -> R.drawable.recommendation_behavior
            "doctor.jpg" -> R.drawable.recommendation_doctor
            "devices.jpg", "equipment.jpg" -> R.drawable.recommendation_devices
            else -> null
        }

    val primaryActionLabel =
        if (userPremium) {
            "Next: ${nextCategory?.name ?: "Plan Summary"}"
        } else {
            "Unlock My Longevity Plan"
        }

    /**
     * Non-premium users get a Continue button next to the unlock button, while premium users get
     * no secondary button.
     */
    val secondaryActionLabel = if (userPremium) null else "Continue"

    /**
     * Only actions flagged added become cards; a missing current category yields an empty list,
     * which makes contentState Empty.
     */
    val selectedActions =
        currentCategory
            ?.actions
            ?.filter(ActionItem::added)
            ?.map(::Card)
            ?.toImmutableList()
            ?: persistentListOf()

    val contentState =
        if (selectedActions.isEmpty()) {
            RecommendationContent.Empty
        } else {
            RecommendationContent.Populated
        }

    /**
     * Premium users always get 0; otherwise progress takes the height value from
     * NavigationBarInsets.
     */
    val progress = if (userPremium) 0f else NavigationBarInsets.height.value

    val premiumAccess = userPremium

    val removedMessage = "All ${currentCategory?.name.orEmpty()} have been\nremoved from your Longevity Plan."

    val hasPrevious = currentCategoryIndex != 0

    /**
     * The index-0 check comes first, so a plan with one category, or an empty list, reports
     * Initial rather than Last; with three categories, index 1 is Middle and index 2 is Last.
     */
    val position =
        when {
            currentCategoryIndex == 0 -> RecommendationResult.Initial
            currentCategoryIndex == longevityPlanByCategories.lastIndex -> RecommendationResult.Last
            else -> RecommendationResult.Middle
        }

    // The names the section screen (RaceNavigation) reads these by.
    val category get() = position
    val isUnlocked get() = premiumAccess
    val backEnabled get() = hasPrevious
    val title get() = planTitle
    val subtitle get() = currentCategoryName
    val iconRes get() = categoryImageRes
    val headerLabel get() = selectedCount
    val primaryButtonText get() = primaryActionLabel
    val secondaryButtonText get() = secondaryActionLabel
}
