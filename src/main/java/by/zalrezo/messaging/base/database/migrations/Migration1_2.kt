/*
 * Moves the schema from version 1 to 2 by adding a non-null integer position column to
 * Attachments, so existing rows get 0.
 */
package by.zalrezo.messaging.base.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE Attachments ADD COLUMN position INTEGER DEFAULT(0) NOT NULL"
        )
    }
}
