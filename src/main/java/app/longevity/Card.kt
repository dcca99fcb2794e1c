/*
 * Card holds the display fields of one plan action: its text, id, years value, subcategory and
 * experimental flag.
 */
package app.longevity

import app.model.ActionItem

data class Card(
    val name: String,
    val description: String,
    val id: Int,
    val yearsCompensation: Float,
    val subcategoryName: String,
    val experimental: Boolean,
) {

    /**
     * Copies each ActionItem field one for one, so callers can pass ::Card straight to map.
     */
    constructor(
        action: ActionItem,
    ) : this(
        name = action.actionName,
        description = action.description,
        id = action.id,
        yearsCompensation = action.yearsCompensation,
        subcategoryName = action.subcategoryName,
        experimental = action.experimental,
    )
}
