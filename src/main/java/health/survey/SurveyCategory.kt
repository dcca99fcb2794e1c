/*
 * Decodes a plan category and its actions from JSON with kotlinx.serialization, then converts both
 * to the app's model types. Every property has a default, so missing keys decode instead of
 * failing, but unknown keys still fail unless the Json instance ignores them. Converting the
 * category converts each of its actions in order.
 */
package health.survey

import app.model.ActionItem
import app.model.Category
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One longevity-plan category as the server sends it (and as SurveyCatalog bundles it), with the
 * actions the user can add to the plan. Absent keys decode to the defaults.
 */
@Serializable
data class SurveyCategory(
    @SerialName("category_name")
    val categoryName: String = "",
    @SerialName("sort_order")
    val sortOrder: Int = 0,
    @SerialName("image_link")
    val imageLink: String = "",
    @SerialName("in_onboarding")
    val inOnboarding: Boolean = false,
    @SerialName("has_completed")
    val hasCompleted: Boolean = false,
    @SerialName("completed_label")
    val completedLabel: String = "",
    val items: List<Action> = emptyList(),
) {
    /**
     * The payload carries no category id, so the name serves as one; actions keep their order.
     */
    fun toItem(): Category = Category(
        actions = items.map { it.toItem() },
        hasCompleted = hasCompleted,
        id = categoryName,
        imageId = imageLink,
        name = categoryName,
        sortOrder = sortOrder,
        completedLabel = completedLabel,
    )

    /**
     * id defaults to 0, so all actions sent without an id share the same value.
     */
    @Serializable
    data class Action(
        val id: Int = 0,
        @SerialName("item_name")
        val itemName: String = "",
        @SerialName("survey_category_name")
        val surveyCategoryName: String = "",
        @SerialName("survey_category_years")
        val surveyCategoryYears: Float = 0f,
        val description: String = "",
        val added: Boolean = false,
        val completed: Boolean = false,
        val experimental: Boolean = false,
        @SerialName("completed_at")
        val completedAt: String? = null,
    ) {
        // The arguments are positional and must follow ActionItem's constructor order; swapping
        // two same-typed ones, such as added and completed, would still compile.
        fun toItem(): ActionItem = ActionItem(
            added, completed, description, id, itemName, surveyCategoryName, surveyCategoryYears, experimental, completedAt,
        )
    }
}
