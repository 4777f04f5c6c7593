/*
 * Reads JSON date strings as zoneless local times placed in the device's default zone, and writes
 * ZonedDateTime back in ISO form with a 'T', offset and zone id, which differs from the form it
 * parses.
 */
package by.zalrezo.myadsapi.backend.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

class LegacyZonedDateTimeAdapter {

    @FromJson
    fun fromJson(date: String): ZonedDateTime {
        return try {
            LocalDateTime.parse(date, formatter).atZone(ZoneId.systemDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure, including a wrong format, yields the current time instead of
            // throwing.
            ZonedDateTime.now()
        }
    }

    @ToJson
    fun toJson(date: ZonedDateTime): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(date)
    }

    private val formatter by lazy { createFormatter() }

    companion object {
        /**
         * The fraction is optional, so ".5" after the seconds parses as 500 ms.
         */
        private fun createFormatter() =
            DateTimeFormatterBuilder()
                .appendPattern("yyyy-MM-dd HH:mm:ss")
                .appendFraction(ChronoField.MILLI_OF_SECOND, 0, 6, true)
                .toFormatter()
    }
}
