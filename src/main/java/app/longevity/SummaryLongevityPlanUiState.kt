/*
 * Holds the longevity plan summary screen state and derives its presentation values once in init:
 * a back arrow only when showBackArg is set, plus premium-dependent padding, save button and
 * button text. copy can change every argument except showBackArg, which always carries over. It
 * rebuilds the object, so the derived values are recomputed.
 */
package app.longevity

import icons.Icon
import app.country.NavigationBarInsets
import kotlinx.collections.immutable.ImmutableList
import app.paywall2.ProductList

internal class SummaryLongevityPlanUiState(
    val showBackArg: Boolean,
    val userPremium: Boolean,
    val categories: ImmutableList<CategoryUiModel>,
    val contentUnlocked: Unit?,
    /** The paywall's products, once they came. */
    val currentPlan: ProductList? = null,
) {
    val arrowIcon: Icon?
    val horizontalPadding: Float
    val showSaveButton: Boolean
    val ctaText: String

    init {
        arrowIcon = if (showBackArg) Icon.ArrowLeft else null
        // Premium users get zero padding, and others get the value of the navigation bar inset
        // height.
        horizontalPadding = if (userPremium) 0f else NavigationBarInsets.height.value
        showSaveButton = userPremium
        ctaText = if (userPremium) "Save My Longevity Plan" else "Unlock My Longevity Plan"
    }

    /**
     * JvmOverloads generates Java overloads for the trailing defaults, so Java callers can omit
     * arguments.
     */
    @JvmOverloads
    fun copy(
        isPremium: Boolean = this.userPremium,
        categories: ImmutableList<CategoryUiModel> = this.categories,
        contentUnlocked: Unit? = this.contentUnlocked,
        currentPlan: ProductList? = this.currentPlan,
    ): SummaryLongevityPlanUiState = SummaryLongevityPlanUiState(
        this.showBackArg,
        isPremium,
        categories,
        contentUnlocked,
        currentPlan,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryLongevityPlanUiState) return false
        if (showBackArg != other.showBackArg) return false
        if (userPremium != other.userPremium) return false
        if (categories != other.categories) return false
        if (contentUnlocked != other.contentUnlocked) return false
        if (currentPlan != other.currentPlan) return false
        return true
    }

    /**
     * currentPlan is left out of the hash even though equals checks it. Equal states still hash
     * alike, because equals compares every field hashed here.
     */
    override fun hashCode(): Int {
        var result = showBackArg.hashCode()
        result = 31 * result + userPremium.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + (contentUnlocked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SummaryLongevityPlanScreenUiState(" +
            "showBackArg=$showBackArg, " +
            "userPremium=$userPremium, " +
            "categories=$categories, " +
            "contentUnlocked=$contentUnlocked)"
    }
}
