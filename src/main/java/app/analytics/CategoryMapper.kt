package app.analytics

import app.dto.ActionDto
import app.dto.CategoryDto
import app.model.Category

/**
 * Copies each category and its actions into transfer objects field by field, keeping list order,
 * so the output has one entry per input category and per action. An empty list yields an empty
 * list.
 */
object CategoryMapper {
    fun map(categories: List<Category>): List<CategoryDto> {
        return categories.map { cat ->
            CategoryDto(
                actions = cat.actions.map { a ->
                    ActionDto(
                        debugChecksum = a.debugChecksum,
                        actionId = a.actionId,
                        actionName = a.actionName,
                        description = a.description,
                        subcategoryName = a.subcategoryName,    
                        completedChecksum = a.completedChecksum,
                        added = a.added,    
                        completedCount = a.completedCount,
                        completedName = a.completedName 
                    )
                },
                completedChecksum = cat.completedChecksum,
                categoryId = cat.categoryId,
                iconName = cat.iconName,  
                categoryName = cat.categoryName,
                position = cat.position,     
                completedTitle = cat.completedTitle
            )
        }
    }
}
