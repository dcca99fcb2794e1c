/*
 * Tests FenleRexDatabase through its DAO on the database file the app uses. The tests check that
 * saved responses come back grouped under their questions, that a save replaces the previous set,
 * and that a failed save rolls back. They also check that a file marked version 1 opens as version
 * 3 with its rows kept. Each test opens its own instance and closes it at the end.
 */
package com.fenlerex.core.database

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.survey2.LocalQuestion
import app.survey2.Response
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FenleRexDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** As the app builds it (ProviderFactory, id 22). */
    private fun open() = Room.databaseBuilder(context, FenleRexDatabase::class.java, "fenlerex-database").build()

    /**
     * Only the text and the id vary; the other fields are fixed values that no assertion reads.
     */
    private fun question(text: String, id: Int = 1) =
        LocalQuestion(id, text, "tag", 1, 2, "Sleep", 3, 4, "", "https://source.example", "Source", "info", "icon")

    @Test
    fun savedResponsesComeBackUnderTheirQuestions() = runBlocking {
        val db = open()
        val dao = db.getDao()
        // The last argument of each Response is a question id. "Well" and "Badly" point at
        // question 1 and "Daily" at question 2, and that is exactly the grouping the assertion
        // expects.
        dao.saveResponses(listOf(question("How do you sleep?"), question("How often?", 2)),
            listOf(Response(0, 10, "Well", 60, 1), Response(0, 11, "Badly", 40, 1), Response(0, 12, "Daily", 100, 2)))

        // Rows are keyed by question text, so two questions with the same text would collapse into
        // one entry.
        val saved = dao.getQuestionsWithResponses().associate { it.question.text to it.responses.map { r -> r.text to r.percentageSelected } }
        assertEquals(mapOf("How do you sleep?" to listOf("Well" to 60, "Badly" to 40), "How often?" to listOf("Daily" to 100)), saved)
        db.close()
    }

    @Test
    fun saveReplacesTheSetAndAFailedSaveKeepsTheOldOne() = runBlocking {
        val db = open()
        val dao = db.getDao()
        dao.saveResponses(listOf(question("Old")), listOf(Response(0, 1, "old answer", 100, 1)))
        // The second save leaves only "New", which shows that a save replaces the earlier set
        // instead of adding to it.
        dao.saveResponses(listOf(question("New")), listOf(Response(0, 2, "new answer", 100, 1)))
        assertEquals(listOf("New" to listOf("new answer")),
            dao.getQuestionsWithResponses().map { it.question.text to it.responses.map { r -> r.text } })

        // Two responses with one internal id conflict: the insert aborts and the clear rolls back.
        assertThrows(SQLiteConstraintException::class.java) {
            // runBlocking is needed because assertThrows takes a plain lambda, not a suspend one.
            runBlocking { dao.saveResponses(listOf(question("Lost")), listOf(Response(5, 3, "a", 1, 1), Response(5, 4, "b", 1, 1))) }
        }
        // "New" is still there, so the clear that ran before the failed insert was undone along
        // with it.
        assertEquals(listOf("New"), dao.getQuestionsWithResponses().map { it.question.text })
        db.close()
    }

    @Test
    fun versionOneFileMigratesToThreeAndKeepsItsRows() = runBlocking {
        // A row is written with the current schema and the database is closed, which releases the
        // file for the raw edit that follows.
        open().apply { getDao().saveResponses(listOf(question("Kept")), emptyList()) }.close()
        val file = context.getDatabasePath("fenlerex-database")
        // Setting the file's version to 1 makes Room treat it as an old file the next time it
        // opens it.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 1 }

        val db = open()
        assertEquals(listOf("Kept"), db.getDao().getQuestionsWithResponses().map { it.question.text })
        // Reopening must bring the file to version 3, and the earlier query shows the row
        // survived.
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.close()
    }
}
