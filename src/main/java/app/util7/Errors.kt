/*
 * fail always throws IllegalStateException with the given message.
 */
package app.util7

inline fun fail(message: String) {
    throw IllegalStateException(message)
}
