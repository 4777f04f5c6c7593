/*
 * Runtime-visible class annotation that names a table and lists its RudderField fields.
 */
package app.storage3

import com.rudderstack.android.repository.annotation.RudderField

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RudderTable(
    vararg val fields: RudderField,
    val tableName: String
)
