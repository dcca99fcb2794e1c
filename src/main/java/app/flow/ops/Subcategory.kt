/*
 * Copies the four fields of an Option message into a data class with value-based equality.
 */
package app.flow.ops

import app.account.Option

data class Subcategory(val id: Int, val itemName: String, val promptId: Int, val sortOrder: Int) {
    constructor(subcategory: Option) : this(
        subcategory.getId(),
        subcategory.getItemName(),
        subcategory.getPromptId(),
        subcategory.getSortOrder()
    )
}
