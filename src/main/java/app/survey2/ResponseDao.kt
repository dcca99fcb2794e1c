/*
 * Replaces the cached survey wholesale and reads it back, each question grouped with the responses
 * whose question_creator_id matches its id.
 */
package app.survey2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ResponseDao {
    /**
     * Needed because Room loads the responses in a second query.
     */
    @Transaction
    @Query("SELECT * FROM LocalQuestion")
    suspend fun getQuestionsWithResponses(): List<QuestionWithResponses>

    @Insert
    suspend fun insertQuestions(questions: List<LocalQuestion>)

    @Insert
    suspend fun insertAll(responses: List<Response>)

    @Query("DELETE FROM LocalQuestion")
    suspend fun deleteAllQuestions()

    @Query("DELETE FROM question_responses")
    suspend fun deleteAllResponses()

    @Transaction
    suspend fun clearAll() {
        deleteAllResponses()
        deleteAllQuestions()
    }

    /**
     * One transaction covers the delete and the inserts, so a failed insert rolls back and the old
     * survey remains.
     */
    @Transaction
    suspend fun saveResponses(
        questions: List<LocalQuestion>,
        newResponses: List<Response>,
    ) {
        // 1. Drop the old set
        clearAll()
        // 2. Save the new set
        insertQuestions(questions)
        insertAll(newResponses)
    }
}
