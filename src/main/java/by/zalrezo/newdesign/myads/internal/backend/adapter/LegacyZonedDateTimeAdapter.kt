/*
 * Moshi adapter between JSON strings and ZonedDateTime. Reading parses a "yyyy-MM-dd HH:mm:ss"
 * local time, with an optional fraction of up to six digits, and places it in the device's default
 * zone. Writing uses the ISO date-time format instead, with a 'T' separator, an offset and a zone
 * id.
 */
package by.zalrezo.newdesign.myads.internal.backend.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

@StabilityInferred(parameters = 0)
internal class LegacyZonedDateTimeAdapter {

    /**
     * Built on first use and kept for the adapter's lifetime.
     */
    private val dateTimeFormatter: Lazy<DateTimeFormatter> = lazy {
        DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .appendFraction(ChronoField.MILLI_OF_SECOND, 0, 6, true)
            .toFormatter()
    }

    @FromJson
    fun fromJson(date: String): ZonedDateTime {
        // The string carries no zone, so the default zone at parse time sets the instant.
        return LocalDateTime.parse(date, dateTimeFormatter.value).atZone(ZoneId.systemDefault())
    }

    @ToJson
    fun toJson(date: ZonedDateTime): String {
        val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
        return dateTimeFormatter.format(date)
    }
}
