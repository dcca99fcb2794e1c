/*
 * Stores one answer option per row, linked to its question by the question_creator_id column.
 */
package app.survey2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * internalId is the generated key, so response_id carries no uniqueness constraint.
 */
@Entity(tableName = "question_responses")
data class Response(
    @PrimaryKey(autoGenerate = true) val internalId: Int,
    @ColumnInfo(name = "response_id") val id: Int,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "percentage_selected") val percentageSelected: Int,
    @ColumnInfo(name = "question_creator_id") val questionCreatorId: Int,
)
