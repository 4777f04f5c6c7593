/*
 * Moves the schema from version 4 to 5 by adding the non-null integer columns is_blocked and
 * is_me_blocked to Users, each defaulting to 0; SQLite's ALTER TABLE adds one column per
 * statement, hence two calls.
 */
package by.zalrezo.messaging.base.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4_5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE Users " +
                "ADD COLUMN is_blocked INTEGER DEFAULT 0 NOT NULL"
        )

        database.execSQL(
            "ALTER TABLE Users " +
                "ADD COLUMN is_me_blocked INTEGER DEFAULT 0 NOT NULL"
        )
    }
}
