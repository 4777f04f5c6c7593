/*
 * Moshi adapter converting ISO date-time strings to ZonedDateTime in the zone captured at
 * construction, and back to ISO text.
 */
package by.zalrezo.re.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ZonedDateTimeAdapter {

    private val defaultClock: Clock = Clock.systemDefaultZone()

    @FromJson
    fun fromJson(date: String): ZonedDateTime {
        // An empty string yields the current time rather than a parse failure.
        if (date.isEmpty()) {
            return ZonedDateTime.now()
        }
        // Keeps the instant but shifts the offset, so 10:00Z becomes 13:00+03:00 when the default
        // zone is UTC+3.
        return ZonedDateTime.parse(date).withZoneSameInstant(defaultClock.zone)
    }

    @ToJson
    fun toJson(date: ZonedDateTime): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(date)
    }

}
