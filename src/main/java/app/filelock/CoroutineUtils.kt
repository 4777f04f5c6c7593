/*
 * Thin helpers that bind a ThreadLocal value into a coroutine context element and read the current
 * thread's id.
 */
package app.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement as coroutineContextElement

fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element = coroutineContextElement(value)
fun currentThreadId(): Long = Thread.currentThread().id
