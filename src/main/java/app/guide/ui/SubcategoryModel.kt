/*
 * Models a subcategory by id and name; when built from a Subcategory, its content is null.
 */
package app.guide.ui

import app.model.Subcategory

data class SubcategoryModel(
    val id: Int,
    val name: String,
    val content: ContentModel?,
) {
    constructor(subcategory: Subcategory) : this(
        id = subcategory.id,
        name = subcategory.itemName,
        content = null
    )

    override fun toString(): String = "Subcategory(id=$id, name=$name, content=$content)"
}
