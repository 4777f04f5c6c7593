package db.migration

import sqlite.db.SupportSQLiteDatabase

interface DatabaseCallback {

    /**
     * Empty default body, so implementers override it only when they need it.
     */
    fun onConfigure(db: SupportSQLiteDatabase) {}
}
