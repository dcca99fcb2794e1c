/*
 * Holds the create-plan screen state and derives everything else from the category list and the
 * selected name: the current category, its index and type, its actions as UI models, and the
 * completed-action count across all categories.
 */
package app.longevity

import category.CategoryType
import common.LongevityPlanArgs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.model.Category
import util.ListHelpers

data class CreateLongevityPlanScreenUiState(
    val displayBackArg: Boolean,
    val categories: ImmutableList<Category> = persistentListOf(),
    val currentCategoryName: String = "",
) {
    /**
     * Built from navigation args, the state starts with no categories and an empty name, so
     * nothing is selected.
     */
    constructor(args: LongevityPlanArgs) : this(displayBackArg = args.displayBack)

    private val currentCategory = categories.find { it.name == currentCategoryName }

    val currentCategoryType = CategoryType.from(currentCategory?.type)

    val currentCategoryIndex: Int? = currentCategory?.let { categories.indexOf(it) }

    val currentCategoryActions = currentCategory
        ?.actions
        ?.map { ActionUiModel(it) }
        ?.let { ListHelpers.toImmutable(it) }
        ?: persistentListOf()

    val completedActionsNumber = categories
        .flatMap { it.actions }
        .count { it.completed }

    /**
     * False when nothing is selected, since a null index never equals lastIndex, even the -1 of an
     * empty list.
     */
    val isLastCategory = currentCategoryIndex == categories.lastIndex
}
