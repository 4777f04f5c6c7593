// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.repository.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RudderField(
    val type: Type = Type.TEXT,
    val fieldName: String = "",
    val primaryKey: Boolean = false,
    val isNullable: Boolean = true,
    val isAutoInc: Boolean = false,
    val isIndex: Boolean = false,
    val isUnique: Boolean = false,
) {
    enum class Type { INTEGER, TEXT }
}
