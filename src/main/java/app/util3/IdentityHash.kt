/*
 * Wraps System.identityHashCode, which ignores any overridden hashCode and returns 0 for null.
 */
package app.util3

fun identityHash(instance: Any?): Int {
    return System.identityHashCode(instance)
}
