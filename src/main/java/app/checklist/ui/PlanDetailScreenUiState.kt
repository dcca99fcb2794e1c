package app.checklist.ui

import app.onboarding.ItemLookup
import util.ListHelpers

data class PlanDetailScreenUiState(
    val nameArg: String,
    val imageId: String,
    val completedLabel: String,
    val allCards: CategoryNames,
    val snackbar: Snackbar
) {
    val options = ListHelpers.toImmutableList(ItemModel.ALL)
    // The tabs and the to-do tab's cards under the names the screen reads.
    val items get() = options
    val actionItems get() = selectedCards
    // The labels the checklist's cards show: the to-do card's tick, and the completed tag.
    val actionDisplayOptions get() = markLabel
    val displayOptions get() = completedLabel
    // The road map's names (RoadMapScreen): its title, its pages (a tab each) and its illustration.
    val title get() = nameArg
    val categories get() = options.indices.map { roadmap.RoadMapCategory(this, it) }
    val illustrationRes get() = imageResId

    /**
     * Null when imageId matches no lookup entry, including the initial empty imageId.
     */
    val imageResId = ItemLookup.find(imageId)?.resId

    /**
     * Each derived list is computed once per state copy, so every copy with new allCards refilters
     * all three.
     */
    val selectedCards = ListHelpers.toImmutableList(allCards.filter { it.isSelected })
    val noneSelected = selectedCards.isEmpty()

    val flaggedCards = ListHelpers.toPersistentList(allCards.filter { it.isFlagged })
    val noFlaggedCards = flaggedCards.isEmpty()

    val markedCards = ListHelpers.toPersistentList(allCards.filter { it.isMarked })
    val noMarkedCards = markedCards.isEmpty()

    /**
     * With the initial empty completedLabel this reads "Mark " with a trailing space.
     */
    val markLabel = "Mark $completedLabel"
}
