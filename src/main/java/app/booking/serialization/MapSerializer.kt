/*
 * Converts a string map to and from one flat string, writing each entry as key, tab, value, NUL
 * and an empty map as null. deserialize reads back the format serialize writes.
 */
package app.booking.serialization

import androidx.collection.ArrayMap
import com.yandex.div.internal.Assert

fun String?.deserialize(): Map<String, String> {
    if (this == null) {
        return emptyMap()
    }
    // Split on the NUL separator; serialize ends every entry with one, so the empty piece after the
    // last one is dropped.
    val entries = split(ENTRY_SEPARATOR).dropLast(1)
    // A non-null string with no NUL gives no entries, because an empty map should have been stored
    // as null.
    if (entries.isEmpty()) {
        Assert.fail("Incorrect serialization: empty map should be serialized into null value!")
        return emptyMap()
    }
    return ArrayMap<String, String>(entries.size).apply {
        entries.forEach {
            val pair = it.split(KEY_VALUE_SEPARATOR)
            // A piece with no tab becomes a key with an empty value, and text after a second tab
            // is dropped. Keys or values holding tab or NUL do not survive a round trip.
            if (pair.size == 1) {
                put(pair[0], "")
            } else {
                put(pair[0], pair[1])
            }
        }
    }
}

fun Map<String, String>.serialize(): String? {
    if (isEmpty()) {
        return null
    }
    return buildString {
        this@serialize.entries.forEach {
            val (key, value) = it
            append(key)
            append(KEY_VALUE_SEPARATOR)
            append(value)
            append(ENTRY_SEPARATOR)
        }
    }
}

private const val KEY_VALUE_SEPARATOR = '\t'
private const val ENTRY_SEPARATOR = '\u0000'
