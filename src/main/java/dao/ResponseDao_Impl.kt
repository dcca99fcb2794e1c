/*
 * Implements ResponseDao with hand-written Room code over two tables, questions and their
 * responses. Every insert and delete runs inside one write transaction on Room's coroutine
 * executor, so a list insert lands whole or not at all. Reads join the two tables in memory. All
 * questions are read under a transaction, their responses are fetched with one IN query and
 * grouped by question_creator_id, and each question is paired with the group whose key equals its
 * id. clearAll and saveResponses run the interface's own bodies inside a single transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.survey2.LocalQuestion
import app.survey2.QuestionWithResponses
import app.survey2.Response
import app.survey2.ResponseDao
import java.util.concurrent.Callable

/**
 * ResponseDao over the `LocalQuestion` and `question_responses` tables of FenleRexDatabase.
 * An id of 0 is inserted as NULL, so SQLite assigns the next key.
 */
class ResponseDao_Impl(private val __db: RoomDatabase) : ResponseDao {
    private val __insertionAdapterOfLocalQuestion = object : EntityInsertionAdapter<LocalQuestion>(__db) {
        // INSERT OR ABORT makes a row with an existing key fail the statement, and because inserts
        // run inside inTransaction, the rest of that list is rolled back too.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `LocalQuestion` (`id`,`text`,`imageTag`,`sortOrder`,`categoryId`,`categoryName`,`surveyId`,`impactScore`,`validationText`,`sourceUrl`,`sourceLabel`,`infoText`,`infoIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalQuestion) {
            // Bind indexes are 1-based and must follow the column order in the query above; a
            // shift silently stores values in the wrong columns.
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.text)
            statement.bindString(3, entity.imageTag)
            statement.bindLong(4, entity.sortOrder.toLong())
            statement.bindLong(5, entity.categoryId.toLong())
            statement.bindString(6, entity.categoryName)
            statement.bindLong(7, entity.surveyId.toLong())
            statement.bindLong(8, entity.impactScore.toLong())
            statement.bindString(9, entity.validationText)
            statement.bindString(10, entity.sourceUrl)
            statement.bindString(11, entity.sourceLabel)
            statement.bindString(12, entity.infoText)
            statement.bindString(13, entity.infoIcon)
        }
    }

    private val __insertionAdapterOfResponse = object : EntityInsertionAdapter<Response>(__db) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `question_responses` (`internalId`,`response_id`,`text`,`percentage_selected`,`question_creator_id`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Response) {
            // internalId fills the nullif key slot, while the response's own id goes to the
            // separate response_id column.
            statement.bindLong(1, entity.internalId.toLong())
            statement.bindLong(2, entity.id.toLong())
            statement.bindString(3, entity.text)
            statement.bindLong(4, entity.percentageSelected.toLong())
            statement.bindLong(5, entity.questionCreatorId.toLong())
        }
    }

    /**
     * SharedSQLiteStatement compiles the DELETE once and reuses it; execute acquires it and always
     * releases it.
     */
    private val __preparedStmtOfDeleteAllQuestions = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM LocalQuestion"
    }

    private val __preparedStmtOfDeleteAllResponses = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM question_responses"
    }

    /**
     * A failure on any row throws out of the block before the transaction is marked successful, so
     * rows already inserted from this list are discarded.
     */
    override suspend fun insertQuestions(questions: List<LocalQuestion>) = inTransaction {
        __insertionAdapterOfLocalQuestion.insert(questions)
    }

    override suspend fun insertAll(responses: List<Response>) = inTransaction {
        __insertionAdapterOfResponse.insert(responses)
    }

    override suspend fun deleteAllQuestions() = execute(__preparedStmtOfDeleteAllQuestions)

    override suspend fun deleteAllResponses() = execute(__preparedStmtOfDeleteAllResponses)

    /**
     * withTransaction makes the interface's steps one unit: if any of them throws, none of their
     * changes are kept.
     */
    override suspend fun clearAll() = __db.withTransaction { super.clearAll() }

    /**
     * In the same way, the question and response writes commit together or not at all.
     */
    override suspend fun saveResponses(questions: List<LocalQuestion>, newResponses: List<Response>) =
        __db.withTransaction { super.saveResponses(questions, newResponses) }

    override suspend fun getQuestionsWithResponses(): List<QuestionWithResponses> {
        // There are no arguments, so the query is acquired with zero bind slots; the inner finally
        // releases it back to Room's pool.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalQuestion", 0)
        // Passing a cancellation signal lets cancelling the calling coroutine cancel the running
        // query.
        return CoroutinesRoom.execute(__db, true, createCancellationSignal(), Callable {
            // One transaction spans both the question read and the responses query, so both see
            // the same database state.
            __db.beginTransaction()
            try {
                val _cursor = query(__db, _statement, true, null)
                try {
                    // The list is presized from the cursor's row count so it never has to grow.
                    val questions = ArrayList<LocalQuestion>(_cursor.count)
                    // Column indexes are looked up by name for every row, and a missing column
                    // throws IllegalArgumentException.
                    while (_cursor.moveToNext()) {
                        questions.add(
                            LocalQuestion(
                                id = _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
                                text = _cursor.getString(getColumnIndexOrThrow(_cursor, "text")),
                                imageTag = _cursor.getString(getColumnIndexOrThrow(_cursor, "imageTag")),
                                sortOrder = _cursor.getInt(getColumnIndexOrThrow(_cursor, "sortOrder")),
                                categoryId = _cursor.getInt(getColumnIndexOrThrow(_cursor, "categoryId")),
                                categoryName = _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")),
                                surveyId = _cursor.getInt(getColumnIndexOrThrow(_cursor, "surveyId")),
                                impactScore = _cursor.getInt(getColumnIndexOrThrow(_cursor, "impactScore")),
                                validationText = _cursor.getString(getColumnIndexOrThrow(_cursor, "validationText")),
                                sourceUrl = _cursor.getString(getColumnIndexOrThrow(_cursor, "sourceUrl")),
                                sourceLabel = _cursor.getString(getColumnIndexOrThrow(_cursor, "sourceLabel")),
                                infoText = _cursor.getString(getColumnIndexOrThrow(_cursor, "infoText")),
                                infoIcon = _cursor.getString(getColumnIndexOrThrow(_cursor, "infoIcon")),
                            )
                        )
                    }
                    // A single query fetches the responses for all ids instead of one query per
                    // question.
                    val responses = responsesOf(questions.map { it.id })
                    // A question without responses gets an empty list because the missing key
                    // yields null and orEmpty replaces it. For example, questions 3 and 5 with
                    // responses only for 3 give q3 with its responses and q5 with an empty list.
                    val _result = questions.map { QuestionWithResponses(it, responses[it.id].orEmpty()) }
                    // This is reached only after mapping succeeds; an exception earlier makes
                    // endTransaction roll back.
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    // The statement returns to Room's pool here, so it must not be touched after
                    // this point.
                    _cursor.close()
                    _statement.release()
                }
            } finally {
                __db.endTransaction()
            }
        })
    }

    /** The responses whose question_creator_id is one of [ids], grouped by it. */
    private fun responsesOf(ids: List<Int>): Map<Int, List<Response>> {
        // Empty input returns without touching the database, and every lookup in the caller then
        // falls back to an empty list.
        if (ids.isEmpty()) return emptyMap()
        val _sql = StringBuilder("SELECT `internalId`,`response_id`,`text`,`percentage_selected`,`question_creator_id` FROM `question_responses` WHERE `question_creator_id` IN (")
        // Appends one comma-separated placeholder per id, so three ids give IN (?,?,?).
        appendPlaceholders(_sql, ids.size)
        _sql.append(")")
        val _statement = RoomSQLiteQuery.acquire(_sql.toString(), ids.size)
        // Bind indexes start at 1, hence index + 1: ids [4, 9] bind 4 at slot 1 and 9 at slot 2.
        ids.forEachIndexed { index, id -> _statement.bindLong(index + 1, id.toLong()) }
        // This query copies nothing and has no cancellation signal of its own; it runs inside the
        // caller's transaction and the loop below reads the cursor right away.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = HashMap<Int, MutableList<Response>>()
            while (_cursor.moveToNext()) {
                // Columns are read by position, which matches the explicit column list in the
                // SELECT above, so reordering one requires reordering the other.
                val response = Response(
                    internalId = _cursor.getInt(0),
                    id = _cursor.getInt(1),
                    text = _cursor.getString(2),
                    percentageSelected = _cursor.getInt(3),
                    questionCreatorId = _cursor.getInt(4),
                )
                // Rows are grouped by creator id and keep the cursor's order within each group; an
                // id with no rows gets no key.
                _result.getOrPut(response.questionCreatorId) { ArrayList() }.add(response)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The block runs on Room's transaction executor. setTransactionSuccessful is reached only if
     * the block returns normally, so a throwing block rolls everything back.
     */
    private suspend fun inTransaction(block: () -> Unit) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                block()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * The shared statement is acquired, run in its own transaction, and always handed back in the
     * outer finally so the next caller can reuse it.
     */
    private suspend fun execute(statement: SharedSQLiteStatement) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = statement.acquire()
            try {
                __db.beginTransaction()
                try {
                    // The affected-row count this returns is discarded.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                statement.release(_stmt)
            }
        })
    }
}
