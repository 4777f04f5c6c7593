/*
 * Each overload tests whether firstOrNull returns a non-null element matching the predicate,
 * stopping at the first match.
 */
package by.zalrezo.core.ktx

inline fun <T> List<T>.any(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}


inline fun <T> Set<T>.any(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}

inline fun <T> Sequence<T>.any(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}
