/*
 * Parses ISO-style date text into java.time values and returns null instead of throwing when
 * parsing fails. The shared formatters are built on first access through lazy delegates, while the
 * create functions return new instances on each call.
 */
package app.date

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object DateFormats {
    val isoDateFormatter: DateTimeFormatter by lazy {
        createIsoDateFormatter()
    }

    private val isoDateTimeFormatter: DateTimeFormatter by lazy {
        createIsoDateTimeFormatter()
    }

    fun createIsoDateFormatter() = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    fun createIsoDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    }

    fun parseLocalDate(value: String): LocalDate? {
        return runCatching { LocalDate.from(isoDateFormatter.parse(value)) }.getOrNull()
    }

    /**
     * Uses ZonedDateTime's own ISO zoned format, not the patterns above, and a null or malformed
     * value comes back as null.
     */
    fun parseZonedDateTime(value: String?): ZonedDateTime? {
        return runCatching {
            ZonedDateTime.parse(value)
        }.getOrNull()
    }
}
