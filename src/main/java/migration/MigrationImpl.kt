/*
 * Lets Room step the database from startVersion to endVersion without running any statement; kind
 * tells the two steps apart.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto migrations FenleRexDatabase declares, one version step each (kind 0: 1 to 2, kind 1:
 * 2 to 3). Neither step changes the tables that the entities describe, so migrating keeps every
 * row; Room validates the schema after the last step.
 */
class MigrationImpl(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    /**
     * The body is empty, so db is left exactly as it is.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
