/*
 * Bundle helpers: flattening a Bundle into a string map, and reading a long where zero counts as
 * absent.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.os.Bundle

fun Bundle?.toMap(): Map<String, String> {
    if(this == null) return HashMap()
    val result = HashMap<String, String>()
    for(key in this.keySet()) {
        val value = this[key]
        // Null values become empty strings; every other value is turned into text with toString.
        result[key] = value?.toString() ?: ""
    }
    return result
}

fun Bundle.getLongOrNull(key: String): Long? {
    val value = this.getLong(key)
    // getLong returns 0 for a missing key, so a stored 0 also comes back as null.
    return if(value != 0L) value else null
}
