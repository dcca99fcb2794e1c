/*
 * One insight question; nullable fields mark values stored as empty strings or negative ids.
 */
package app.insights

data class LocalCalneTec(
    val name: String,
    val order: Int,
    val keyName: String?,
    val value: String?,
    val source: String,
    val type: InsightType,
    val responses: List<Response>,
    val inputType: String,
    val questionId: Int?,
    val id: String
)
