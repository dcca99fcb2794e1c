package app.model

/**
 * A longevity plan category (actions) or an evaluation category (items). Items keep their given
 * order; sortOrder orders categories, not items.
 */
data class Category(
    val actions: List<ActionItem> = emptyList(),
    val hasCompleted: Boolean = false,
    val id: String,
    val imageId: String = "",
    val name: String = "",
    val sortOrder: Int,
    val completedLabel: String = "",
    val imageLink: String = "",
    val items: List<Item> = emptyList(),
    val title: String = "",
) {
    // List filters computed once from the immutable actions list.
    val selectedActions = ArrayList(actions.filter { it.addedOrCompleted })
    /**
     * Copies are made at construction, so later changes to these lists do not affect actions.
     */
    val activeActions = ArrayList(actions.filter { it.added })
    val incompleteActions = ArrayList(activeActions.filter { !it.completed })
    /**
     * Also true when no actions are added, because all() on an empty list is true.
     */
    val allCompleted = activeActions.all { it.completed }

    /**
     * Returns a new Category so the derived lists are recomputed from newActions.
     */
    fun withActions(newActions: ArrayList<ActionItem>): Category =
        Category(
            actions = newActions,
            hasCompleted = hasCompleted,
            id = id,
            imageId = imageId,
            name = name,
            sortOrder = sortOrder,
            completedLabel = completedLabel,
            imageLink = imageLink,
            items = items,
            title = title,
        )
}
