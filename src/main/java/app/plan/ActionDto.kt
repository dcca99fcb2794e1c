package app.plan

/**
 * One action of a stored plan category, field for field as [app.model.ActionItem] holds it.
 */
data class ActionDto(
    val yearsCompensation: Float,
    val id: Int,
    val actionName: String,
    val description: String,
    val subcategoryName: String,
    val completedAt: String?,
    val added: Boolean,
    val completed: Boolean,
    val experimental: Boolean,
)
