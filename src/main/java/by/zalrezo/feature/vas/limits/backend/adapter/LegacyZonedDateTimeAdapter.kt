/*
 * Converts between ZonedDateTime and JSON strings for Moshi. It reads "yyyy-MM-dd HH:mm:ss" with
 * an optional fraction, taken in the device's default zone, and writes the ISO zoned format.
 */
package by.zalrezo.feature.vas.limits.backend.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit

@Suppress("MagicNumber")
internal class LegacyZonedDateTimeAdapter {
    /**
     * The fraction part takes zero to six digits after a decimal point, so seconds written as 45
     * or 45.250 both parse.
     */
    private val formatter by lazy {
        DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd HH:mm:ss")
            .appendFraction(ChronoField.MILLI_OF_SECOND, 0, 6, true)
            .toFormatter()
            .withZone(ZoneId.systemDefault())
    }

    @FromJson
    fun fromJson(date: String): ZonedDateTime {
        // Truncation drops any fraction, so 45.250 comes back as 45 seconds.
        return ZonedDateTime.parse(date, formatter).truncatedTo(ChronoUnit.SECONDS)
    }

    @ToJson
    fun toJson(date: ZonedDateTime): String {
        // The output carries an offset and zone id, so it does not match the pattern that fromJson
        // reads.
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.format(date)
    }
}
