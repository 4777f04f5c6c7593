/*
 * Extension predicates test a ZonedDateTime against the current time read from the given Clock, so
 * callers can fix what "now" is. Rolling windows count whole elapsed units, truncated toward zero,
 * so a future time gives a negative count and passes; calendar checks compare year and day-of-year
 * without converting zones.
 */
package by.zalrezo.core.ktx

import java.time.Clock
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

fun ZonedDateTime.isWithinLastWeek(
    clock: Clock
): Boolean {
    val now = ZonedDateTime.now(clock)
    // Example: 6 days 23 hours ago gives 6, so true; exactly 7 days ago gives false.
    return ChronoUnit.DAYS.between(this, now) < 7
}

fun ZonedDateTime.isWithinLastDay(
    clock: Clock
): Boolean {
    val now = ZonedDateTime.now(clock)
    return ChronoUnit.HOURS.between(this, now) < 24
}

fun ZonedDateTime.isWithinLastHour(
    clock: Clock
): Boolean {
    val now = ZonedDateTime.now(clock)
    return ChronoUnit.MINUTES.between(this, now) < 60
}

fun ZonedDateTime.isSameYear(
    clock: Clock
): Boolean {
    return ZonedDateTime.now(clock).year == this.year
}

fun ZonedDateTime.isToday(
    clock: Clock
): Boolean {
    val now = ZonedDateTime.now(clock)
    return now.year == this.year && now.dayOfYear == this.dayOfYear
}

fun ZonedDateTime.isYesterday(
    clock: Clock
): Boolean {
    val minusDays = ZonedDateTime.now(clock).minusDays(1)
    return minusDays.year == this.year && minusDays.dayOfYear == this.dayOfYear
}

fun ZonedDateTime.isWithinLastMinute(
    clock: Clock
): Boolean {
    val now = ZonedDateTime.now(clock)
    return ChronoUnit.SECONDS.between(this, now) < 60
}
