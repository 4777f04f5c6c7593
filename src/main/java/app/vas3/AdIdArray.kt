/*
 * Wraps a nullable id into a one-element or empty LongArray.
 */
package app.vas3

fun Long?.toLongArray(): LongArray = this?.let { longArrayOf(it) } ?: longArrayOf()
