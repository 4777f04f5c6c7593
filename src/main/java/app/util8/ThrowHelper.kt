/*
 * Each helper always throws the named exception with the given message, so callers can raise it in
 * one call.
 */
package app.util8

fun throwIllegalArgument(message: String) { throw IllegalArgumentException(message) }
fun throwIllegalState(message: String) { throw IllegalStateException(message) }
fun throwIndexOutOfBounds(message: String) { throw IndexOutOfBoundsException(message) }
fun throwNoSuchElement(message: String) { throw NoSuchElementException(message) }
