package app.mapping3

import network.remote.Category
import app.model.Item as ModelItem

/**
 * Converts remote categories into model categories and keeps the list order.
 */
internal class MapCategories(
    private val categories: List<Category>
) {
    fun map(): List<app.model.Category> {
        // Every field is copied one to one (the id as text); sortOrder is passed through and not
        // used for sorting.
        return categories.map { RemoteCategory ->
            app.model.Category(
                id = RemoteCategory.id.toString(),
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
