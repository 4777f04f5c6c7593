/*
 * Converts query strings to and from key-value maps and merges extra parameters into an existing
 * map.
 */
package app.util

import logging.ErrorLogger
import java.net.URLDecoder

object QueryUtils {

    fun mergeQueries(baseQuery: Map<String, String>, queryToAdd: Map<String, String>?): Map<String, String> {
        val result = baseQuery.toMutableMap()
        queryToAdd?.let {
            val merged = it.toMutableMap()

            // A two-part prc range has each bound multiplied by 100 unless it equals 1000000000,
            // so "10,50" becomes "1000,5000"; other shapes or unparsable bounds stay unchanged.
            merged["prc"]?.let { priceValue ->
                try {
                    val prices = priceValue.split(',')
                    if (prices.size == 2) {
                        val minPrice = prices[0].toLong()
                        val maxPrice = prices[1].toLong()
                        val updatedMinPrice = if (minPrice != 1_000_000_000L) minPrice * 100 else minPrice
                        val updatedMaxPrice = if (maxPrice != 1_000_000_000L) maxPrice * 100 else maxPrice
                        merged["prc"] = "$updatedMinPrice,$updatedMaxPrice"
                    }
                } catch (e: NumberFormatException) {
                    ErrorLogger.d(e, "Could not parse 'prc' value: $priceValue")
                }
            }

            // Keys already in baseQuery win, and only new keys are added.
            merged.forEach { (key, value) ->
                if (!result.containsKey(key)) {
                    result[key] = value
                }
            }
        }
        return result
    }

    /**
     * Pieces without exactly one '=' or with an empty side are dropped, a repeated key keeps its
     * last value, and only values are URL-decoded, falling back to the raw text.
     */
    fun parseQuery(query: String): Map<String, String> {
        return query.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
            .associate { it[0] to it[1] }
            .mapValues { (_, value) -> runCatching { URLDecoder.decode(value, "UTF-8") }.getOrDefault(value) }
    }

    /**
     * Null or empty input gives null, pairs with an empty side are skipped, and nothing is
     * encoded.
     */
    fun buildQuery(query: Map<String, String>?): String? {
        return query
            ?.takeIf { it.isNotEmpty() }
            ?.map { (key, value) -> if (key.isEmpty() || value.isEmpty()) null else "$key=$value" }
            ?.filterNotNull()
            ?.joinToString("&")
    }
}
