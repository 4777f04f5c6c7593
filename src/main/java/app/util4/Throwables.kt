/*
 * Sets the receiver's cause through initCause, and a second call throws IllegalStateException.
 */
package app.util4

fun Throwable.attachCause(cause: Throwable) {
    initCause(cause)
}
