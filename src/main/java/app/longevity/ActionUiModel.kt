/*
 * Copies the display fields of an ActionItem once, at construction, into read-only properties, so
 * later changes to the item do not reach the model. equals, hashCode and toString all cover the
 * same eight fields. Two models built from items with matching data therefore compare equal and
 * hash alike, and list or state comparisons treat them as the same entry.
 */
package app.longevity

import app.model.ActionItem

internal class ActionUiModel(action: ActionItem) {
    val added: Boolean
    val completed: Boolean
    val description: String
    val experimental: Boolean
    val id: Int
    val name: String
    val subcategoryName: String
    val yearsCompensation: Float

    init {
        added = action.added
        completed = action.completed
        description = action.description
        experimental = action.experimental
        id = action.id
        name = action.actionName
        subcategoryName = action.subcategoryName
        // Takes the item's rounded years rather than any raw value, so equality compares the
        // rounded figure.
        yearsCompensation = action.roundedYears
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionUiModel) return false
        if (added != other.added) return false
        if (completed != other.completed) return false
        if (description != other.description) return false
        if (experimental != other.experimental) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (subcategoryName != other.subcategoryName) return false
        // Float compareTo orders values totally, so NaN equals NaN here while 0.0 and -0.0 differ.
        // This matches the bit-based Float hashCode used below.
        if (yearsCompensation.compareTo(other.yearsCompensation) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = added.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + experimental.hashCode()
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + subcategoryName.hashCode()
        result = 31 * result + yearsCompensation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Action(" +
            "added=$added, " +
            "completed=$completed, " +
            "description=$description, " +
            "experimental=$experimental, " +
            "id=$id, " +
            "name=$name, " +
            "subcategoryName=$subcategoryName, " +
            "yearsCompensation=$yearsCompensation)"
    }
}
