/*
 * Room converters that store ZonedDateTime as ISO text in UTC and read it back in the system
 * default zone.
 */
package app.di.factories

import androidx.room.TypeConverter
import java.time.Clock
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.LazyThreadSafetyMode

class DateTimeConverter {

    val clock: Clock by lazy(LazyThreadSafetyMode.NONE) { Clock.systemDefaultZone() }

    @TypeConverter
    fun parse(date: String?): ZonedDateTime? = date?.takeIf {
        it.isNotBlank()
    }?.let {
        kotlin.runCatching {
            ZonedDateTime.parse(date).withZoneSameInstant(clock.zone)
        }.getOrNow()
    }

    @TypeConverter
    fun format(date: ZonedDateTime?): String? = date?.withZoneSameInstant(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_DATE_TIME)

    // Falls back to the current time when parsing fails
    private fun <T> Result<T>.getOrNow(): T = getOrElse {
        ZonedDateTime.now() as T
    }
}
