/*
 * Moves the schema from version 5 to 6 by adding a non-null local_update_timestamp text column to
 * Conversations; its default is the ZonedDateTime string taken when the migration runs, so every
 * existing row gets that moment.
 */
package by.zalrezo.messaging.base.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.ZonedDateTime

class Migration5_6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Conversations ADD COLUMN local_update_timestamp TEXT NOT NULL DEFAULT '${ZonedDateTime.now()}'")
    }
}
