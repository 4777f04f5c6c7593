/*
 * Moves the schema from version 2 to 3 by adding a non-null text type column to Conversations;
 * existing rows read 'UNKNOWN'.
 */
package by.zalrezo.messaging.base.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2_3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE Conversations ADD COLUMN type TEXT DEFAULT('UNKNOWN') NOT NULL"
        )
    }
}
