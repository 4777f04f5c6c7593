/*
 * Reads named query parameters from a raw query string and turns each into a typed value, with a
 * fallback for every missing or malformed input. parseParameter wraps the query in a throwaway
 * HttpUrl so OkHttp decodes it. It then hands the raw value to the parser chosen by name. The
 * default* and parse* helpers can also be called directly.
 */
package app.search

import app.util.DateUtils
import okhttp3.HttpUrl
import java.util.Calendar

class SearchUrlParser {

    @Suppress("UNCHECKED_CAST")
    fun <T> parseParameter(query: String, parameterName: String): Result<T> {
        // The scheme and host exist only so the builder accepts the query; only queryParameter
        // results are read.
        val httpUrl = HttpUrl.Builder()
                .scheme("https")
                .host("example.com")
                .encodedQuery(query)
                .build()

        // An unrecognized name yields an empty string rather than null, which is then cast to T
        // like the others.
        val parameterValue = when (parameterName) {
            "bku" -> parseCategoryCounts(httpUrl.queryParameter(parameterName))
            "bkcl" -> parseCoordinates(httpUrl.queryParameter(parameterName))
            "gtsy" -> defaultCountry(httpUrl.queryParameter(parameterName))
            "booking_search_address_title" -> defaultRegion(httpUrl.queryParameter(parameterName))
            else -> ""
        }

        return try {
            Result.success(parameterValue as T)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun defaultDateRange(): Pair<Float, Float> {
        // The range runs from now to the same moment one day later, in the device's default time
        // zone.
        val startMillis = System.currentTimeMillis()

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val endMillis = calendar.timeInMillis

        return DateUtils.toDaysSince1970Range(startMillis to endMillis)
    }

    fun parseCategoryCounts(parameter: String?): Map<Int, Int> {
        // Tokens that are not integers are dropped, and a null parameter behaves like "1,1".
        val values = parameter?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: listOf(1, 1)
        // For example, "1,1,2" gives values [1,1,2] and counts {1=2, 2=1}, which are remapped
        // below to {18=2, 12=1}.
        val counts = values.groupBy { it }.mapValues { it.value.size }

        // Remaps each parsed value to its target key; unknown values fall back to 18
        return counts.mapKeys { (key, _) ->
            when (key) {
                1 -> 18
                2 -> 12
                4 -> 17
                5 -> 2
                else -> 18
            }
        }
    }

    fun defaultCountry(parameter: String?): String {
        return parameter ?: "country-belarus"
    }

    fun parseCoordinates(parameter: String?): Pair<Float, Float> {
        // Only the text before the first colon is used, and non-numeric tokens are dropped before
        // counting.
        val latBounds = parameter?.split(":")?.firstOrNull()?.split(",")?.mapNotNull { it.trim().toFloatOrNull() }

        // Exactly four numbers are required, and only the first two are returned; any other count
        // falls back to defaultDateRange.
        return if (latBounds != null && latBounds.size == 4) {
            Pair(latBounds[0], latBounds[1])
        } else {
            defaultDateRange()
        }
    }

    fun defaultRegion(parameter: String?): String {
        return parameter ?: "Беларусь"
    }
}
