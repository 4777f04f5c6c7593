/*
 * Base class for a schema migration from startVersion to endVersion. The connection overload
 * unwraps a SupportSQLiteConnection and forwards to the database overload, so a subclass overrides
 * one of the two.
 */
package db.migration

import androidx.room.driver.SupportSQLiteConnection
import kotlin.NotImplementedError
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.driver.SQLiteConnection

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {

    open fun migrate(connection: SQLiteConnection) {
        // Other connection types carry no SupportSQLiteDatabase, so a subclass must override this
        // overload instead.
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver " +
                        "requires overriding the migrate(SQLiteConnection) function.",
            )
        }
        val db = connection.db
        migrate(db)
    }

    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase " +
                    "(without a provided SQLiteDriver) requires overriding the " +
                    "migrate(SupportSQLiteDatabase) function.",
        )
    }

}
