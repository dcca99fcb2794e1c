package app.checklist.ui

import app.model.ActionItem

/** UI mirror of [ActionItem]. */
data class Card(
    val added: Boolean,
    val completed: Boolean,
    val completedAt: String?,
    val description: String,
    val experimental: Boolean,
    val id: Int,
    val name: String,
    val subcategoryName: String,
    val yearsCompensation: Float,
) {
    constructor(planAction: ActionItem) : this(
        added = planAction.added,
        completed = planAction.completed,
        completedAt = planAction.completedAt,
        description = planAction.description,
        experimental = planAction.experimental,
        id = planAction.id,
        name = planAction.actionName,
        subcategoryName = planAction.subcategoryName,
        yearsCompensation = planAction.yearsCompensation,
    )

    /**
     * Derived once when the card is built; copy recomputes it from the new added value.
     */
    val notAdded: Boolean = !added
    /**
     * True only while added and not yet completed, so a completed card is never in progress.
     */
    val inProgress: Boolean = added && !completed

    // The checklist's tabs under the names its state reads: action items (added, not done),
    // completed, suggested (not added).
    val isSelected get() = inProgress
    val isFlagged get() = completed
    val isMarked get() = notAdded
    /** The checklist's row key (the item's id, unique in a category). */
    val uniqueId get() = id
    // The road map's row names (RoadMapItemRow); its icon tells a completed item from an open one.
    val title get() = name
    val isExperimental get() = experimental
    val years get() = yearsCompensation
    val icon get() = if (completed) icons.Icon.Check else icons.Icon.Circle
}

/** The checklist's cards, as its state holds them (`allCards`). */
typealias CategoryNames = kotlinx.collections.immutable.ImmutableList<Card>
