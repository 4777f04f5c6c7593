/*
 * Reads a Long from a Bundle, treating a stored 0 as absent.
 */
package by.zalrezo.core.android.ktx

import android.os.Bundle

fun Bundle.getLongOrNull(key: String): Long? {
    val long = this.getLong(key, 0L)
    return if (long != 0L) {
        long
    } else {
        null
    }
}
