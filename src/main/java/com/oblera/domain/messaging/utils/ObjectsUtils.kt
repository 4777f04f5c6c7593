/*
 * Null-aware equality, hashing, comparison and default-value helpers, plus a paging helper that
 * chunks a list into fixed-size views through Partition.
 */
package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.base.Function
import java.util.Arrays

inline fun<T> T.areEquals(b: T) = this == b

inline fun<T> T.areNotEquals(b: T) = !this.areEquals(b)

/**
 * A null receiver hashes to 0, matching the convention for absent values.
 */
inline fun<T> T?.hashCode() = this?.hashCode() ?: 0

/**
 * Combines the values in order through Arrays.hashCode, so the same values in another order
 * usually give a different hash.
 */
inline fun hashCode(vararg values: Any?) : Int = Arrays.hashCode(values)

inline fun<T> T.toString() = this?.toString() ?: "null"

inline fun<T> T.toString(nullDefault: String) = this?.toString() ?: nullDefault

/**
 * The same reference compares as 0 without calling the comparator.
 */
inline fun<T> T.compare(b: T, c: Comparator<in T>) = if(this === b) 0 else c.compare(this, b)

inline fun<T> T.requireNonNull() = this.requireNonNull("obj == null")

fun<T> T?.requireNonNull(message: String): T {
    if(this == null) throw NullPointerException(message)
    return this
}

@JvmName("requireNonNullValue")
fun<T> requireNonNull(obj: T?): T = obj.requireNonNull("obj == null")

@JvmName("requireNonNullValue")
fun<T> requireNonNull(obj: T?, message: String): T = obj.requireNonNull(message)

/**
 * The default is used both when the receiver is null and when the function returns null.
 */
inline fun<T,R> T?.orElse(function: Function<T, R>, defaultValue: R)
= if(this == null) defaultValue else function.apply(this) ?: defaultValue

inline fun<T,R> orNull(value: T, function: Function<T, R>) = if(value.isNull()) null else function.apply(value)

inline fun<T> T?.orElse(defaultValue: T) : T {
    return if(this == null) defaultValue
    else this
}

/**
 * A null or empty list gives an empty result; otherwise the chunks are views over the original
 * list.
 */
fun<T> partition(list: List<T>?, size: Int): List<List<T>> = if (list.isNullOrEmpty()) emptyList<List<T>>() else Partition(list, size)

fun noOp(vararg o: Any?) = Unit
