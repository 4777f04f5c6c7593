/*
 * Provides one shared zero-length array of stack trace elements.
 */
package stacktrace

val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
