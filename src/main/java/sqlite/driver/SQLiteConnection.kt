/*
 * Open database handle that prepares SQL text into statements; close releases it.
 */
package sqlite.driver

import org.intellij.lang.annotations.Language

interface SQLiteConnection : AutoCloseable {

    fun prepare(
        @Language("sql") sql: String
    ): SQLiteStatement

    override fun close()
}
