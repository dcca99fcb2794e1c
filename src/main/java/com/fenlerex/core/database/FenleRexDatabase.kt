/*
 * Declares the Room schema of question and response tables at version 3; older installs upgrade
 * through chained automatic migrations, so a version 1 database goes to 2 and then to 3.
 */
package com.fenlerex.core.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import app.survey2.LocalQuestion
import app.survey2.Response
import app.survey2.ResponseDao

/**
 * The app's Room database ("fenlerex-database"); Room.databaseBuilder finds its implementation,
 * FenleRexDatabase_Impl, by name.
 */
@Database(
    entities = [LocalQuestion::class, Response::class],
    version = 3,
    autoMigrations = [AutoMigration(from = 1, to = 2), AutoMigration(from = 2, to = 3)],
)
/**
 * Abstract so Room can generate the subclass that implements it.
 */
abstract class FenleRexDatabase : RoomDatabase() {
    /**
     * Room supplies the DAO's implementation behind this abstract method.
     */
    abstract fun getDao(): ResponseDao
}
