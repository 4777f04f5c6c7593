/*
 * Returns one shared empty StackTraceElement array instead of allocating new ones.
 */
package app.util3

private val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

fun getEmptyStackTrace(): Array<StackTraceElement> {
    return EMPTY_STACK_TRACE
}
