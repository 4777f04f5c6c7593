/*
 * Entry point that opens a SQLiteConnection for the given file name.
 */
package sqlite.driver

interface SQLiteDriver {
    fun open(fileName: String): SQLiteConnection
}
