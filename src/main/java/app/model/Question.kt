/*
 * Describes one survey question with its category, display, info and source texts, sort order and
 * list of Response values.
 */
package app.model

data class Question(
    val categoryId: Int,
    val categoryName: String,
    val id: Int,
    val imageTag: String,
    val impactScore: Int,
    val infoIcon: String,
    val infoText: String,
    val responses: List<Response>,
    val sortOrder: Int,
    val sourceLabel: String,
    val sourceUrl: String,
    val surveyId: Int,
    val text: String,
    val validationText: String
)
