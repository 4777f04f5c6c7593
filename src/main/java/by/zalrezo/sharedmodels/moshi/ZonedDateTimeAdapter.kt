/*
 * Reads ISO zoned timestamps into the default zone and writes them back as UTC ISO instants.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    /**
     * The zone is captured once here, so later default-zone changes don't affect conversions.
     */
    private val clock: Clock = Clock.systemDefaultZone()

    /**
     * An empty string yields the current time; any other unparseable text throws
     * DateTimeParseException.
     */
    @FromJson
    fun fromJson(date: String): ZonedDateTime =
        if (date.isEmpty()) ZonedDateTime.now()
        else ZonedDateTime.parse(date).withZoneSameInstant(clock.zone)

    @ToJson
    fun toJson(date: ZonedDateTime): String =
        DateTimeFormatter.ISO_INSTANT.format(date.toInstant())

}
