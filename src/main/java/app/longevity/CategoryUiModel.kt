/*
 * Builds a display model for a category: it collects the action names in their original order,
 * looks up an icon for the category's image id and prepares the expand and collapse labels. Each
 * instance gets a fresh random UUID as its id. Because equals and hashCode include that id, two
 * models built from the same category never compare equal.
 */
package app.longevity

import app.model.Category
import app.onboarding.ItemLookup
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.UUID

internal class CategoryUiModel(category: Category) {
    val name: String
    val actions: ImmutableList<String>
    val imageId: String
    val id: String
    val iconRes: Int?
    val hasActions: Boolean
    val hideActionsLabel: String
    val showActionsLabel: String

    init {
        val generatedId = UUID.randomUUID().toString()
        val items = category.actions.size
        val actionNames = ArrayList<String>(items)
        for (i in category.actions) {
            actionNames.add(i.actionName)
        }
        val namedActions = actionNames.toImmutableList()
        
        val categoryName = category.name
        val categoryImage = category.imageId
        
        name = categoryName
        actions = namedActions
        imageId = categoryImage
        id = generatedId
        
        // iconRes stays null when the lookup returns no item for this image id.
        val item = ItemLookup.find(imageId)
        iconRes = item?.resId

        hasActions = actions.isNotEmpty()
        val actionCount = actions.size
        // The singular form is used only for exactly one action: 1 gives "Show 1 Action Item",
        // while 0 gives "Show 0 Action Items" and 3 gives "Show 3 Action Items".
        val itemText = if (actionCount == 1) "" else "s"
        hideActionsLabel = "Hide Action Items"
        showActionsLabel = "Show $actionCount Action Item$itemText"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryUiModel) return false
        return name == other.name && 
               actions == other.actions && 
               imageId == other.imageId && 
               id == other.id
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(name=$name, actions=$actions, imageId=$imageId, id=$id)"
    }
}
