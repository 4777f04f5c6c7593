/*
 * Supplies an anonymous DateLabelFormatter whose month label is the full month name in the default
 * locale, followed by a space and the year.
 */
package calendar.label

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Create default date label formatter
 *
 * @return DateLabelFormatter instance
 */
fun createDefaultFormatter(): DateLabelFormatter {
    return object : DateLabelFormatter {
        override fun formatDate(date: LocalDate): String = ""

        override fun formatMonth(date: YearMonth): String {
            // FULL_STANDALONE picks the standalone form of the month name, which can differ from
            // the in-date form in some locales.
            val monthName = date.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
            return "$monthName ${date.year}"
        }
    }
}
