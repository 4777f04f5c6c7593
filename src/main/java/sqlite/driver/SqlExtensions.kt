/*
 * Helpers over the driver interfaces: execute runs one statement for its side effects, and
 * throwError raises an android SQLException.
 */
package sqlite.driver

import android.database.SQLException

import org.intellij.lang.annotations.Language

inline fun SQLiteConnection.execute(@Language("sql") sql: String) {
    // Steps once and ignores any rows; use closes the statement even if step throws.
    prepare(sql).use { it.step() }
}

@PublishedApi
internal fun throwError(errorCode: Int, errorMsg: String?): Nothing {
    val message = buildString {
        append("Error code: ")
        append(errorCode)
        if (errorMsg != null) append(", message: ").append(errorMsg)
    }
    throw SQLException(message)
}
