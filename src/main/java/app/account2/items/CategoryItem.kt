/*
 * Keys a home category card; because it is a data class, two items are equal exactly when their
 * ids are.
 */
package app.account2.items

import app.model.Category

/** One category card of the home screen, keyed by its category's id. */
data class CategoryItem(val id: String) {
    constructor(category: Category) : this(category.id)
}
