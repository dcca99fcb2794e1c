/*
 * Converts model categories into plan DTOs by copying each category field and each nested action
 * field one-to-one. The output keeps the input's order and size, so an empty input list gives an
 * empty result, and each category's action list is copied in its own order.
 */
package app.analytics

import app.model.Category
import app.plan.ActionDto
import app.plan.CategoryDto

object CategoryMapper {
    fun map(categories: List<Category>): List<CategoryDto> {
        return categories.map { cat ->
            CategoryDto(
                actions = cat.actions.map { a ->
                    ActionDto(
                        yearsCompensation = a.yearsCompensation,
                        id = a.id,
                        actionName = a.actionName,
                        description = a.description,
                        subcategoryName = a.subcategoryName,
                        completedAt = a.completedAt,
                        added = a.added,
                        completed = a.completed,
                        experimental = a.experimental
                    )
                },
                hasCompleted = cat.hasCompleted,
                id = cat.id,
                imageId = cat.imageId,
                name = cat.name,
                sortOrder = cat.sortOrder,
                completedLabel = cat.completedLabel
            )
        }
    }
}
