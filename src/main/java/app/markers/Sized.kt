/*
 * Declares a type that reports an element count through size().
 */
package app.markers

interface Sized {
    fun size(): Int
}
