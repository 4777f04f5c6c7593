@file:JvmName("OptionalKt")

package by.zalrezo.re.core.kotlin

/**
 * Returns [Some]/[None] objects from a nullable object.
 */
fun <T> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
