/*
 * Formats an order time as day, month, year and time through TimeFormatter, using the system-zone
 * clock unless a clock is passed.
 */
package by.zalrezo.feature.delivery.orders.content.formatter

import android.content.res.Resources
import by.zalrezo.re.core.formatter.TimeFormatter
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

internal object OrderFormatter {

    fun formatTime(resources: Resources, time: ZonedDateTime, clock: Clock = Clock.systemDefaultZone()): String? =
        TimeFormatter.formatDayMonthYearTime(time, clock)
}
