package app.model

/**
 * Summary value in years for a category.
 */
data class SummaryResult(
    val years: Float,
    val id: Int,
    val category: String,
) {
    /**
     * Hash uses id, category and years in that order, matching the fields that equality compares.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + category.hashCode()) * 31 + years.hashCode()

    override fun toString(): String = "SummaryResult(id=$id, category=$category, years=$years)"
}
