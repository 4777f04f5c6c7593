package app.gmtdate

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * Represents a set of seconds, minutes, hours, day (of week, month, year),
 * month and year for a particular time instant in UTC timezone.
 */
data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {

    /**
     * Ordering looks only at timestamp, while data-class equals compares every field, so compareTo
     * can return 0 for unequal objects.
     */
    override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth" +
            ", dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"

    companion object {
        /**
         * Date at timestamp 0, 1 January 1970
         */
        val EPOCH: GmtDate = io.ktor.util.date.GMTDate(0L).toGmtDate()
    }
}
