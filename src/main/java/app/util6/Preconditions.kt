/*
 * Helpers that always throw the named exception carrying the given message.
 */
package app.util6

fun throwIllegalArgument(message: String): Unit {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Unit {
    throw IllegalStateException(message)
}
