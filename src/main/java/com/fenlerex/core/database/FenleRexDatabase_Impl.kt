/*
 * Room database implementation that stores survey questions and their responses at schema version
 * 3. createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens and validates
 * both tables, and the SQLite helper factory from the configuration wraps it. onOpen keeps the
 * opened database and starts the invalidation tracker, which watches the same two tables named in
 * createInvalidationTracker. The single ResponseDao is built on the first getDao call and reused
 * after that.
 */
package com.fenlerex.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.survey2.ResponseDao
import dao.ResponseDao_Impl
import migration.MigrationImpl
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Room database at schema version 3 with the `LocalQuestion` and `question_responses` tables, served
 * through one ResponseDao.
 */
public class FenleRexDatabase_Impl : FenleRexDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to getDao still share
     * one ResponseDao_Impl bound to this database.
     */
    private val _dao: Lazy<ResponseDao> =
        lazy {
            ResponseDao_Impl(this)
        }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 3 from the delegate is the target schema version, and the two hash strings
        // passed below are compared by RoomOpenHelper with the hash stored in room_master_table
        // when a file is opened.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(3) {
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Every column is NOT NULL, so an insert must supply all twelve non-key
                        // fields; id is filled by AUTOINCREMENT when it is omitted.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `imageTag` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `surveyId` INTEGER NOT NULL, `impactScore` INTEGER NOT NULL, `validationText` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `sourceLabel` TEXT NOT NULL, `infoText` TEXT NOT NULL, `infoIcon` TEXT NOT NULL)")
                        // The primary key is internalId alone, so response_id may repeat.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `question_responses` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `response_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `percentage_selected` INTEGER NOT NULL, `question_creator_id` INTEGER NOT NULL)")
                        // The row with id 42 holds the identity hash that later opens check;
                        // INSERT OR REPLACE keeps exactly one such row however often this runs.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4ff2a8272ef5029ddaff622f3ac067e')")
                    }

                    // Runs on destructive migration: it drops both app tables, leaves
                    // room_master_table in place, then notifies each registered callback.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `LocalQuestion`")
                        db.execSQL("DROP TABLE IF EXISTS `question_responses`")
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Runs after createAllTables on a fresh file and only forwards to registered
                    // callbacks; a null list means none were given.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // The connection is stored first, so the invalidation tracker and the
                        // callbacks below find this class already bound to the opened database.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Builds the expected TableInfo for each table and compares it with what read
                    // finds in the file. The first mismatch returns a failed result that carries
                    // both descriptions, and success is returned only when both tables match.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsQuestions: HashMap<String, TableInfo.Column> =
                            HashMap<String, TableInfo.Column>(13)
                        // Column arguments are name, type, not-null flag, primary-key position,
                        // default value and origin; id is the only key column at position 1, while
                        // 0 marks a non-key column.
                        _columnsQuestions.put("id", Column("id", "INTEGER", true, 1, null, 1))
                        _columnsQuestions.put("text", Column("text", "TEXT", true, 0, null, 1))
                        // Seven TEXT columns and four INTEGER columns, plus id and text, give the
                        // 13 entries the map was sized for, matching the 13 columns in the CREATE
                        // statement.
                        for (name in listOf("imageTag", "categoryName", "validationText", "sourceUrl", "sourceLabel", "infoText", "infoIcon")) {
                            _columnsQuestions.put(name, Column(name, "TEXT", true, 0, null, 1))
                        }
                        for (name in listOf("sortOrder", "categoryId", "surveyId", "impactScore")) {
                            _columnsQuestions.put(name, Column(name, "INTEGER", true, 0, null, 1))
                        }
                        val _foreignKeysQuestions: HashSet<TableInfo.ForeignKey> =
                            HashSet<TableInfo.ForeignKey>(0)
                        val _indicesQuestions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoQuestions: TableInfo =
                            TableInfo(
                                "LocalQuestion",
                                _columnsQuestions,
                                _foreignKeysQuestions,
                                _indicesQuestions
                            )
                        val _existingQuestions: TableInfo =
                            read(db, "LocalQuestion")
                        // TableInfo equality covers the name, columns, foreign keys and indices,
                        // so an extra, missing or retyped column in LocalQuestion fails validation
                        // before question_responses is even read.
                        if (!_infoQuestions.equals(_existingQuestions)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "LocalQuestion(app.survey2.LocalQuestion).\n Expected:\n" + _infoQuestions + "\n Found:\n" + _existingQuestions
                            )
                        }
                        val _columnsQuestionResponses: HashMap<String, TableInfo.Column> =
                            HashMap<String, TableInfo.Column>(5)
                        // These five entries mirror the question_responses CREATE statement column
                        // for column, so changing one without the other makes every open fail
                        // validation.
                        _columnsQuestionResponses.put("internalId", Column("internalId", "INTEGER", true, 1, null, 1))
                        _columnsQuestionResponses.put("response_id", Column("response_id", "INTEGER", true, 0, null, 1))
                        _columnsQuestionResponses.put("text", Column("text", "TEXT", true, 0, null, 1))
                        _columnsQuestionResponses.put("percentage_selected", Column("percentage_selected", "INTEGER", true, 0, null, 1))
                        _columnsQuestionResponses.put("question_creator_id", Column("question_creator_id", "INTEGER", true, 0, null, 1))
                        val _foreignKeysQuestionResponses: HashSet<TableInfo.ForeignKey> =
                            HashSet<TableInfo.ForeignKey>(0)
                        val _indicesQuestionResponses: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoQuestionResponses: TableInfo =
                            TableInfo(
                                "question_responses",
                                _columnsQuestionResponses,
                                _foreignKeysQuestionResponses,
                                _indicesQuestionResponses
                            )
                        val _existingQuestionResponses: TableInfo =
                            read(db, "question_responses")
                        if (!_infoQuestionResponses.equals(_existingQuestionResponses)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "question_responses(app.survey2.Response).\n Expected:\n" + _infoQuestionResponses + "\n Found:\n" + _existingQuestionResponses
                            )
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "b4ff2a8272ef5029ddaff622f3ac067e",
                "b51f9e10dfe72a2ccb5c0713ec5f580a"
            )
        // The file name comes from the configuration, and the callback built above is attached, so
        // the factory's helper runs creation, upgrade and validation through it.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(_openCallback)
                .build()
        val _helper: SupportSQLiteOpenHelper =
            config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty and only the two named
        // tables are observed for changes.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalQuestion",
                "question_responses")
    }

    public override fun clearAllTables() {
        // Room throws here when called on the main thread, because the deletes, the checkpoint and
        // VACUUM block on disk I/O.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, if one
            // fails, neither is.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `LocalQuestion`")
            _db.execSQL("DELETE FROM `question_responses`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs after endTransaction even when a delete throws; the FULL checkpoint writes
            // the WAL pages back into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so when this is called within an outer
            // transaction the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
            HashMap<Class<*>, List<Class<*>>>()
        // ResponseDao maps to an empty list, so it needs no type converter classes.
        _typeConvertersMap.put(ResponseDao::class.java, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
            HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // The steps are returned in this order, each built from consecutive version numbers
        // leading up to version 3; the autoMigrationSpecs argument is not used.
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        _autoMigrations.add(MigrationImpl(1, 2, 0))
        _autoMigrations.add(MigrationImpl(2, 3, 1))
        return _autoMigrations
    }

    public override fun getDao(): ResponseDao = _dao.value
}
