/*
 * Stores one cached survey question as a Room row, and response rows link to its generated id.
 */
package app.survey2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table takes the class name, which ResponseDao's queries use.
 */
@Entity
data class LocalQuestion(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val text: String,
    val imageTag: String,
    val sortOrder: Int,
    val categoryId: Int,
    val categoryName: String,
    val surveyId: Int,
    val impactScore: Int,
    val validationText: String,
    val sourceUrl: String,
    val sourceLabel: String,
    val infoText: String,
    val infoIcon: String,
)
