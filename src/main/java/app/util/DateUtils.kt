/*
 * Converts between date strings, epoch milliseconds and day counts since 1970-01-01, and formats
 * day ranges for display. daysSinceEpoch and toDaysSince1970Range count days by the system zone's
 * local date. toMillisRange, formatDateRange and daysToZonedDateTime treat a day count as a
 * multiple of 24 hours from the UTC epoch. Parse failures come back as null or 0 instead of
 * throwing.
 */
package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

object DateUtils {

    val epoch: LocalDate = LocalDate.ofEpochDay(0)

    val fullDateFormatter: DateTimeFormatter
            by lazy { DateTimeFormatter.ofPattern("d MMM, E yyyy") }

    val shortDateFormatter: DateTimeFormatter
            by lazy { DateTimeFormatter.ofPattern("d MMM") }

    fun reformatDate(
        dateString: String?,
        dateFormatFrom: DateTimeFormatter,
        dateFormatTo: DateTimeFormatter
    ) = runCatching {
        // Any parse or format error, including one from a null dateString, is caught and yields
        // null.
        LocalDate.parse(dateString, dateFormatFrom)
            .format(dateFormatTo)
    }.getOrNull()

    fun toDaysSince1970Range(pair: Pair<Long, Long>): Pair<Float, Float> =
        daysSinceEpoch(pair.first).toFloat() to daysSinceEpoch(pair.second).toFloat()

    fun toMillisRange(
        fromDaysSince1970: Float?,
        toDaysSince1970: Float?
    ): Pair<Long, Long>? {
        // Days are rounded to whole numbers and multiplied by 86,400,000, so 19000.4f gives
        // 1,641,600,000,000. A null bound, or one that rounds to day 0, becomes 0 and makes the
        // whole range null.
        val fromMillis = TimeUnit.DAYS.toMillis(fromDaysSince1970?.roundToLong() ?: 0L)
        val toMillis = TimeUnit.DAYS.toMillis(toDaysSince1970?.roundToLong() ?: 0L)

        return if (fromMillis == 0L || toMillis == 0L) {
            null
        } else {
            fromMillis to toMillis
        }
    }

    fun formatDateRange(
        fromDaysSince1970: Float?,
        toDaysSince1970: Float?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        locale: Locale = Locale.getDefault(),
        isShort: Boolean = false
    ): String? {
        // The null rule is the same as in toMillisRange, and no year is printed, so a range across
        // New Year reads like "28 December – 3 January".
        val fromMillis = TimeUnit.DAYS.toMillis(fromDaysSince1970?.roundToLong() ?: 0L)
        val toMillis = TimeUnit.DAYS.toMillis(toDaysSince1970?.roundToLong() ?: 0L)

        return if (fromMillis == 0L || toMillis == 0L) {
            null
        } else {
            val from = ZonedDateTime.from(Instant.ofEpochMilli(fromMillis).atZone(zoneId))
            val to = ZonedDateTime.from(Instant.ofEpochMilli(toMillis).atZone(zoneId))
            // SHORT gives abbreviated month names and FULL gives complete ones, both in the given
            // locale.
            val style = if (isShort) TextStyle.SHORT else TextStyle.FULL
            "${from.dayOfMonth} ${from.month.getDisplayName(style, locale)} \u2013 " +
                "${to.dayOfMonth} ${to.month.getDisplayName(style, locale)}"
        }
    }

    fun daysToZonedDateTime(days: Long): ZonedDateTime =
        Instant
            .ofEpochMilli(TimeUnit.DAYS.toMillis(days))
            .atZone(ZoneId.systemDefault())

    fun parseToEpochMillis(dateString: String?, dateFormat: DateTimeFormatter) =
        runCatching {
            // Yields the instant of local midnight in the system zone, or 0 when parsing fails or
            // dateString is null.
            LocalDate.parse(dateString, dateFormat)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        }.getOrDefault(0L)

    /**
     * Gets the start (00:00) of every local day from the day of startMillis
     * through the day of endMillis, both included
     */
    fun listDayStarts(startMillis: Long, endMillis: Long): List<Long> {
        val result = mutableListOf<Long>()
        var date = Instant
            .ofEpochMilli(startMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        val endDate = Instant
            .ofEpochMilli(endMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // The list is empty when the end day comes before the start day, and around DST changes
        // consecutive entries can be 23 or 25 hours apart.
        while (!date.isAfter(endDate)) {
            result += date.atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
            date = date.plusDays(1)
        }
        return result
    }

    /**
     * Works like listDayStarts but in UTC, so entries are exactly 86,400,000 ms apart.
     */
    fun listUtcDayStarts(startMillis: Long, endMillis: Long): List<Long> {
        val result = mutableListOf<Long>()
        var date = Instant
            .ofEpochMilli(startMillis)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()

        val endDate = Instant
            .ofEpochMilli(endMillis)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()

        while (!date.isAfter(endDate)) {
            result += date.atStartOfDay(ZoneId.of("UTC"))
                .toInstant()
                .toEpochMilli()
            date = date.plusDays(1)
        }
        return result
    }

    fun daysSinceEpoch(milliseconds: Long): Long {
        val date = Instant
            .ofEpochMilli(milliseconds)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // The result is negative for dates before 1970, and any moment of 1970-01-02 local time
        // gives 1.
        return ChronoUnit.DAYS.between(epoch, date)
    }

}
