package sqlite.driver

/**
 * Statements hold native resources and must be closed; reset lets the same statement run again
 * without preparing it anew.
 */
interface SQLiteStatement : AutoCloseable {

    /**
     * Returns the number of columns for the result of this statement.
     */
    val columnCount: Int

    /**
     * Returns the name of the column at the specified [index].
     */
    fun getColumnName(index: Int): String

    /**
     * Binds the string to this statement at the specified [index].
     */
    fun bindString(index: Int, value: String)

    /**
     * Binds the integer to this statement at the specified [index].
     */
    fun bindLong(index: Int, value: Long)

    /**
     * Binds null to this statement at the specified [index].
     */
    fun bindNull(index: Int)

    /**
     * Steps through the results row-by-row. This method can be called repeatedly until the
     * method returns `false`.
     *
     * @return Returns `true` if there is another row to step through otherwise returns `false`.
     */
    fun step(): Boolean

    /**
     * Resets the statement so that [step] can be called again.
     */
    fun reset()

    /**
     * Reads a column of the current row, so call these only after step has returned true.
     */
    fun getLong(index: Int): Long
    fun getText(index: Int): String
    /**
     * Any nonzero integer reads as true and only 0 reads as false, matching how SQLite stores
     * booleans.
     */
    fun getBoolean(index: Int): Boolean {
        return getLong(index) != 0L
    }

    /**
     * Check this before getText on a nullable column, since getText returns a non-null String.
     */
    fun isNull(index: Int): Boolean

    override fun close()
}
