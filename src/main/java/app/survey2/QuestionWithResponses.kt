package app.survey2

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills responses by matching question_creator_id to id; a question with no responses gets an
 * empty list.
 */
data class QuestionWithResponses(
    @Embedded val question: LocalQuestion,
    @Relation(
        parentColumn = "id", // The ID column in the Question table
        entityColumn = "question_creator_id", // The creator column in Response
    )
    val responses: List<Response>,
)
