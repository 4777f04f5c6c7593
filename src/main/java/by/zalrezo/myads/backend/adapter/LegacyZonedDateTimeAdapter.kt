/*
 * Moshi adapter between ZonedDateTime and strings. It reads zone-less timestamps with a space
 * separator and an optional fraction, and it writes ISO strings.
 */
package by.zalrezo.myads.backend.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

class LegacyZonedDateTimeAdapter {
    /**
     * The fraction takes 0 to 6 digits, and the decimal point is parsed with it, so timestamps
     * with whole seconds and with fractional seconds are both accepted.
     */
    val formatter: DateTimeFormatter by lazy {
        DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .appendFraction(ChronoField.MILLI_OF_SECOND, 0, 6, true)
            .toFormatter()
    }

    // Legacy timestamps carry no zone, so they are read in the device's zone
    @FromJson
    fun fromJson(date: String): ZonedDateTime =
        LocalDateTime.parse(date, formatter).atZone(ZoneId.systemDefault())

    /**
     * The output uses a T separator plus an offset and a bracketed zone id, which is a different
     * shape from the one fromJson reads.
     */
    @ToJson
    fun toJson(date: ZonedDateTime): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(date)
    }
}
