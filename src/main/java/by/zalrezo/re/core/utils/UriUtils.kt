/*
 * Converts between query strings, key-value maps and Uri objects, returning null instead of
 * throwing on bad input.
 */
package by.zalrezo.re.core.utils

import android.net.Uri

import java.io.File
import java.net.URLDecoder

/**
 *
 * Singleton to build or parse Uri
 *
 */
object UriUtils {

    fun parseQuery(query: String): Map<String, String> {
        // Each piece must split into exactly two non-empty parts, so for "a=1&b=&c=x=y" only a
        // survives; a repeated key keeps its last value.
        val map = query.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
            .map { it[0] to it[1] }
            .toMap()
        // Only values are URL-decoded and keys stay raw; a value with an invalid escape such as
        // "%zz" drops its whole pair.
        return map.mapNotNull {
            try {
                it.key to URLDecoder.decode(it.value, "UTF-8")
            } catch (e: IllegalArgumentException) {
                null
            }
        }.toMap()
    }

    fun toQuery(query: Map<String, String>?): String? {
        if (query.isNullOrEmpty()) {
            return null
        }
        // Nothing is encoded here; if every pair has an empty key or value, the result is an empty
        // string, not null.
        return query.map { (key, value) ->
            if (key.isNotEmpty() && value.isNotEmpty()) {
                "$key=$value"
            } else {
                null
            }
        }
            .filterNotNull()
            .joinToString(separator = "&")
    }

    fun parseFilePath(uri: String): Uri? {
        return try {
            Uri.fromFile(File(uri))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun safeParse(uri: String?): Uri? {
        if (uri.isNullOrEmpty()) {
            return null
        }
        return try {
            Uri.parse(uri)
        } catch (e: Exception) {
            null
        }
    }

}
