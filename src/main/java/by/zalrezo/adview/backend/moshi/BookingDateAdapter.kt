/*
 * Converts LocalDate values to and from yyyy-MM-dd JSON strings for Moshi, giving null for
 * unparseable input instead of throwing.
 */
package by.zalrezo.adview.backend.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class BookingDateAdapter {
    /**
     * Built on first use, then shared by both conversions.
     */
    private val formatter: DateTimeFormatter by lazy { createFormatter() }

    @FromJson
    fun fromJson(value: String): LocalDate? {
        // Any parse failure, including text without a complete date, yields null.
        return runCatching {
            LocalDate.from(formatter.parse(value))
        }.getOrNull()
    }

    @ToJson
    fun toJson(value: LocalDate): String {
        return formatter.format(value).orEmpty()
    }

    private companion object {
        private fun createFormatter(): DateTimeFormatter {
            return DateTimeFormatter.ofPattern("yyyy-MM-dd")
        }
    }
}
