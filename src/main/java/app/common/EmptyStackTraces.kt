/*
 * Holds one shared empty StackTraceElement array, so callers need not allocate one.
 */
package app.common

import kotlin.jvm.JvmField

internal object EmptyStackTraces {
    /**
     * Shared empty stack trace array.
     */
    @JvmField
    val emptyStackTrace: Array<StackTraceElement> = emptyArray()

    @JvmStatic
    fun get(): Array<StackTraceElement> = emptyStackTrace
}
