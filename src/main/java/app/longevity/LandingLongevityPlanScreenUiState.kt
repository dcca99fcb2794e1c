package app.longevity

import kotlinx.collections.immutable.ImmutableList
import app.paywall2.Product

data class LandingLongevityPlanScreenUiState(
    val firstName: String,
    val userPremium: Boolean,
    val yearsLonger: Int,
    val categoryNames: ImmutableList<String>,
    val contentUnlocked: Unit?,
    // The paywall's products (its collectors' fields): the one-month subscription, the lifetime purchase, the one chosen.
    val month1SubscriptionPlan: Product.SubscriptionProduct? = null,
    val lifetimePlan: Product.InAppProduct? = null,
    val currentPlan: Product? = null,
) {
    val title = "$firstName's\nLongevity Plan"
    val subtitle = "We created a personalized plan to help you live $yearsLonger years longer."
    /**
     * Premium users get a single review button; others get unlock plus a Continue option.
     */
    val primaryButtonText = if (userPremium) {
        "Review My Plan"
    } else {
        "Unlock My Longevity Plan"
    }
    /**
     * Null means no secondary button is shown.
     */
    val secondaryButtonText = if (userPremium) {
        null
    } else {
        "Continue"
    }
    val noCategories = categoryNames.isEmpty()

    // The names the landing's gated screen (PromptNotificationsNavigation.longevityPlanScreen) reads these by.
    val isUnlocked get() = userPremium
    val isLoading get() = noCategories
}
