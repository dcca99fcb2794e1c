package app.mapping3

import app.evaluation.Category
import app.model.Category2
import app.model.Item as ModelItem

/**
 * Converts remote categories into model categories and keeps the list order.
 */
internal class MapCategories(
    private val categories: List<Category>
) {
    fun map(): List<Category2> {
        // Every field is copied one to one; sortOrder is passed through and not used for sorting.
        return categories.map { RemoteCategory ->
            Category2(
                id = RemoteCategory.id,
                sortOrder = RemoteCategory.sortOrder,
                imageLink = RemoteCategory.imageLink,
                title = RemoteCategory.title,
                items = RemoteCategory.items.map { RemoteItem ->
                    ModelItem(
                        id = RemoteItem.id,
                        riskTag = RemoteItem.riskTag,
                        description = RemoteItem.description,
                        itemName = RemoteItem.itemName
                    )
                }
            )
        }
    }
}
