package app.model

import java.util.UUID

/**
 * Each instance gets a fresh random id unless one is passed in.
 */
data class InsightCategory(
    val name: String,
    val order: Int,
    val insights: List<CalneTec>,
    val id: String = UUID.randomUUID().toString(),
) {
    /** The id under the name the health profile's handlers read. */
    val categoryId: String get() = id
}
