/*
 * Parses an ampersand-separated string of key=value pairs, URL-decoding each key and value as
 * UTF-8, and returns the value stored under the pageHash key, or null.
 */
package com.oblera.domain.messaging.action

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset

import timber.log.Timber

private const val PAGE_HASH = "pageHash"
private const val PARAMETER_SEPARATOR = "&"
private const val EQUAL_SEPARATOR = '='
internal val UTF_8 = Charset.forName("UTF-8").name()

class SplitParameters {

    fun extractPageHash(previousParams: String?): String? {
        if (previousParams.isNullOrEmpty()) {
            return null
        }
        val map = LinkedHashMap<String, String>()

        // For "a=1&&pageHash=x%20y&", the trailing empty piece is dropped and the inner empty
        // piece is skipped below because it has no '='.
        val pairs = previousParams.split(PARAMETER_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }

        for (pair in pairs) {
            val idx = pair.indexOf(EQUAL_SEPARATOR)
            // parameters without a value cannot be split into key and value
            if (idx < 0) {
                continue
            }
            try {
                // The split is at the first '=', so "k=a=b" gives value "a=b". A repeated key
                // keeps its last value.
                map[URLDecoder.decode(pair.substring(0, idx), UTF_8)] =
                      URLDecoder.decode(pair.substring(idx + 1), UTF_8)
            } catch (e: UnsupportedEncodingException) {
                // The pair is logged and left out of the map.
                Timber.e(e, "UnsupportedEncodingException")
            }
        }
        // Null when no pair had this key.
        return map[PAGE_HASH]
    }
}
