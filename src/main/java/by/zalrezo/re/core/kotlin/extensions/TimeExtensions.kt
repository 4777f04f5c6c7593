/*
 * Compares a date with the clock's current day, or the day before it, by matching both year and
 * day-of-year.
 */
package by.zalrezo.re.core.kotlin.extensions

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isToday(clock: Clock): Boolean {
    val today = ZonedDateTime.now(clock)
    return today.year == year && today.dayOfYear == dayOfYear
}

fun ZonedDateTime.isYesterday(clock: Clock): Boolean {
    val yesterday = ZonedDateTime.now(clock).minusDays(1)
    return yesterday.year == year && yesterday.dayOfYear == dayOfYear
}
