/*
 * Builds recommendation arguments from a SavedStateHandle. Both ids are required and are parsed
 * from their string form.
 */
package app.recommendations

import androidx.lifecycle.SavedStateHandle

data class RecommendationsArgs(
    val categoryId: Int,
    val subcategoryId: Int
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        requireInt(savedStateHandle, "categoryId"),
        requireInt(savedStateHandle, "subcategory_id")
    )

    companion object {
        private fun requireInt(
            savedStateHandle: SavedStateHandle,
            key: String
        ): Int {
            val value = savedStateHandle.get<Any?>(key)
            val notNull = value ?: throw IllegalArgumentException("Required value was null.")
            // A stored Int, Long or digit string such as "12" parses. A value like "1.5" or text
            // throws NumberFormatException.
            return notNull.toString().toInt()
        }
    }
}
