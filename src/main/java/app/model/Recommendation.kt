/*
 * Holds a named recommendation with a years value and its subcategories.
 */
package app.model

data class Recommendation(
    val id: Int,
    val name: String,
    val subcategories: List<Subcategory>,
    val years:Float
) {

    /**
     * Computed once at construction; sortedBy is stable, so equal sortOrder values keep input
     * order.
     */
    val sortedSubcategories: List<Subcategory> = subcategories.sortedBy { it.sortOrder }
}
