/*
 * Adds predicate-based contains for lists and sequences, which stops at the first match.
 */
package by.zalrezo.re.core.kotlin.extensions

inline fun <T> List<T>.contains(predicate: (T) -> Boolean): Boolean = this.find(predicate) != null

inline fun <T> Sequence<T>.contains(predicate: (T) -> Boolean): Boolean = this.find(predicate) != null
