package app.plan

/**
 * A longevity-plan category as the plan store keeps it: the fields of [app.model.Category] without
 * the lists derived from them.
 */
data class CategoryDto(
    val actions: List<ActionDto>,
    val hasCompleted: Boolean,
    val id: String,
    val imageId: String,
    val name: String,
    val sortOrder: Int,
    val completedLabel: String,
)
