/*
 * Hook for configuring a SQLite database; the default does nothing.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {

    fun onConfigure(db: SupportSQLiteDatabase) {}
}
