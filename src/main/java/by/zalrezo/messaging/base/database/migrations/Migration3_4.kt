/*
 * Moves the schema from version 3 to 4 by adding a nullable extra_tracking_params text column to
 * Messages, left null on existing rows.
 */
package by.zalrezo.messaging.base.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3_4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE Messages ADD COLUMN extra_tracking_params TEXT DEFAULT(NULL)"
        )
    }
}
