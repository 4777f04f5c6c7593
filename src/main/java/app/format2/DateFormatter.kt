/*
 * Turns ZonedDateTime values, plus LocalDate and ISO date strings, into display text: fixed
 * numeric patterns (dd.MM.yyyy, HH:mm), day-and-month strings built from localized month arrays,
 * and relative labels such as today, yesterday or minutes ago. Relative functions test the date
 * against extension predicates in a fixed top-down order, all measured against an injectable Clock
 * so callers and tests can pin the current moment and zone. The pattern formatters are created
 * lazily once and shared by every call. Every public function returns null for a null input.
 */
package app.format2

import android.content.res.Resources
import app.resources.StringProvider
import by.zalrezo.core.ktx.isSameYear
import by.zalrezo.core.ktx.isToday
import by.zalrezo.core.ktx.isWithinLastDay
import by.zalrezo.core.ktx.isWithinLastHour
import by.zalrezo.core.ktx.isWithinLastMinute
import by.zalrezo.core.ktx.isWithinLastWeek
import by.zalrezo.core.ktx.isYesterday
import by.zalrezo.resources.R
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Date and time formatting helpers
 */
object DateFormatter {

    /**
     * Each formatter is built on first access and then reused; DateTimeFormatter is immutable, so
     * withZone below returns a new copy and leaves the shared instance unchanged.
     */
    private val timeFormatter by lazy { createTimeFormatter() }
    private val dateFormatter by lazy { createDateFormatter() }
    private val isoDateFormatter by lazy { createIsoDateFormatter() }
    private val legacyDateFormat by lazy { createLegacyDateFormat() }

    private fun createDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private fun createLegacyDateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    private fun createTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    private fun createIsoDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    fun formatDateTime(resources: StringProvider, date: ZonedDateTime?): String? {
        return date?.let {
            // Hour is unpadded and minute padded to two digits, so day 5, hour 9, minute 7 gives
            // "5 <month> <year>, 9:07"; the abbreviated month is read at index month.value - 1,
            // January 0 through December 11, so the array needs twelve entries in that order.
            String.format(
                "%d %s %d, %d:%02d",
                date.dayOfMonth,
                resources.getStringArray(R.array.month)[date.month.value - 1],
                date.year, date.hour, date.minute
            )
        }
    }

    fun formatTime(
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        // withZone converts the instant to the clock's zone before printing, so 10:00 at UTC with
        // a clock in UTC+3 prints "13:00".
        return date?.let { timeFormatter.withZone(clock.zone).format(it) }
    }

    fun formatTodayOrDate(time: ZonedDateTime?, clock: Clock = Clock.systemDefaultZone()): String? {
        if (time == null) return null
        // The clock only chooses the branch; both formatters print the fields of time in its own
        // zone, with no conversion to the clock's zone.
        return if (time.isToday(clock)) {
            timeFormatter.format(time)
        } else {
            dateFormatter.format(time)
        }
    }

    fun formatRelativeDay(
        resources: StringProvider,
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null
        // when stops at the first true predicate, so the checks run from nearest to farthest; a
        // date matching none of them gets its year appended, as in "5 <full month> <year>".
        return when {
            date.isToday(clock) -> resources.getString(R.string.today)
            date.isYesterday(clock) -> resources.getString(R.string.yesterday_word)
            date.isSameYear(clock) -> String.format(
                "%d %s",
                date.dayOfMonth,
                resources.getStringArray(R.array.month_full)[date.month.value - 1],
            )

            else -> String.format(
                "%d %s %d",
                date.dayOfMonth,
                resources.getStringArray(R.array.month_full)[date.month.value - 1],
                date.year
            )
        }
    }

    // The time part is always shown in the system default zone
    fun formatRelativeDayWithTime(
        resources: StringProvider,
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null

        // Same branch order as formatRelativeDay, each outcome followed by ", HH:mm", for example
        // "<today word>, 09:07".
        return when {
            date.isToday(clock) -> {
                val timeStr = formatTime(date)
                "${resources.getString(R.string.today)}, $timeStr"
            }

            date.isYesterday(clock) -> {
                val timeStr = formatTime(date)
                "${resources.getString(R.string.yesterday_word)}, $timeStr"
            }

            date.isSameYear(clock) -> {
                val monthName = resources.getStringArray(R.array.month_full)[date.month.value - 1]
                val timeStr = formatTime(date)
                "${date.dayOfMonth} $monthName, $timeStr"
            }

            else -> {
                val monthName = resources.getStringArray(R.array.month_full)[date.month.value - 1]
                val timeStr = formatTime(date)
                "${date.dayOfMonth} $monthName ${date.year}, $timeStr"
            }
        }
    }

    fun formatRelativeTime(
        resources: StringProvider,
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null
        // Branches run nearest first: under a minute gives the "now" string, within the last hour
        // or day gives HH:mm in the clock's zone, then the yesterday word, then a weekday name,
        // and anything older falls back to dd.MM.yyyy in the date's own zone.
        return when {
            date.isWithinLastMinute(clock) -> resources.getString(R.string.now)
            date.isWithinLastHour(clock) -> formatTime(date, clock)
            date.isWithinLastDay(clock) -> formatTime(date, clock)
            date.isYesterday(clock) -> resources.getString(R.string.yesterday_word)
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the weekday array must
            // start with Monday; Wednesday (3) reads index 2.
            date.isWithinLastWeek(clock) -> resources.getStringArray(
                R.array.day_of_week_full
            )[date.dayOfWeek.value - 1]

            else -> formatDate(date)
        }
    }

    fun formatDayWithMonth(
        resources: StringProvider,
        date: ZonedDateTime?,
        isFullMonth: Boolean = false,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null

        // The time is printed in the clock's zone and computed before the branch, so every result
        // ends in ", HH:mm", for example "<yesterday word>, 18:30".
        val timeStr = timeFormatter.withZone(clock.zone).format(date)

        val dateText = when {
            date.isToday(clock) -> resources.getString(R.string.today)
            date.isYesterday(clock) -> resources.getString(R.string.yesterday_word)
            else -> String.format(
                "%d %s",
                date.dayOfMonth,
                when {
                    isFullMonth -> resources.getStringArray(R.array.month_full)[date.month.value - 1]
                    else -> resources.getStringArray(R.array.month)[date.month.value - 1]
                }
            )
        }

        return String.format("%s, %s", dateText, timeStr)
    }

    fun formatTimeAgo(
        resources: Resources,
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null
        return when {
            date.isWithinLastMinute(clock) -> resources.getString(R.string.recently)
            // ChronoUnit.between counts whole units and drops the remainder, so a date 59 minutes
            // 50 seconds back yields 59 and one 5 hours 40 minutes back yields 5; the count fills
            // the string's format argument.
            date.isWithinLastHour(clock) -> resources.getString(
                R.string.minutes_ago,
                ChronoUnit.MINUTES.between(date, ZonedDateTime.now(clock))
            )

            date.isWithinLastDay(clock) -> resources.getString(
                R.string.hours_ago,
                ChronoUnit.HOURS.between(date, ZonedDateTime.now(clock))
            )

            date.isWithinLastWeek(clock) -> {
                val days = ChronoUnit.DAYS.between(date, ZonedDateTime.now(clock)).toInt()
                // getQuantityString picks the plural form for the day count and also fills it in
                // as the format argument; the Long from between is narrowed to Int for that.
                resources.getQuantityString(
                    R.plurals.days_ago,
                    days,
                    days
                )
            }

            else -> String.format(
                "%d %s %d",
                date.dayOfMonth,
                resources.getStringArray(R.array.month_full)[date.month.value - 1],
                date.year
            )
        }
    }

    fun formatTimeAgoLocalized(
        resources: StringProvider,
        date: ZonedDateTime?,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        if (date == null) return null
        // Same branches and counts as formatTimeAgo, but strings come through the StringProvider
        // instead of Android Resources.
        return when {
            date.isWithinLastMinute(clock) -> resources.getString(R.string.recently)
            date.isWithinLastHour(clock) -> resources.getFormattedString(
                R.string.minutes_ago,
                ChronoUnit.MINUTES.between(date, ZonedDateTime.now(clock))
            )

            date.isWithinLastDay(clock) -> resources.getFormattedString(
                R.string.hours_ago,
                ChronoUnit.HOURS.between(date, ZonedDateTime.now(clock))
            )

            date.isWithinLastWeek(clock) -> {
                val days = ChronoUnit.DAYS.between(date, ZonedDateTime.now(clock)).toInt()
                resources.getQuantityString(
                    R.plurals.days_ago,
                    days,
                    days
                )
            }

            else -> String.format(
                "%d %s %d",
                date.dayOfMonth,
                resources.getStringArray(R.array.month_full)[date.month.value - 1],
                date.year
            )
        }
    }
    fun formatShortDate(resources: StringProvider, date: ZonedDateTime?): String? {
        return date?.let {
            String.format(
                "%d %s %d",
                date.dayOfMonth,
                resources.getStringArray(R.array.month)[date.month.value - 1],
                date.year
            )
        }
    }

    fun formatMonthYear(resources: Resources, date: ZonedDateTime?): String? {
        return date?.let {
            String.format(
                "%s %d",
                resources.getStringArray(R.array.month_full)[date.month.value - 1],
                date.year
            )
        }
    }

    /**
     * The array lookup is passed in as a function, so month names can come from any source; the
     * index is month.value - 1 as elsewhere.
     */
    fun formatMonthYearLocalized(
        date: ZonedDateTime?,
        getStringArrayFun: (Int) -> Array<String>
    ): String? {
        return date?.let {
            String.format(
                "%s %d",
                getStringArrayFun(R.array.month_full)[date.month.value - 1],
                date.year
            )
        }
    }

    // Converts a "yyyy-MM-dd" date into "dd.MM.yyyy"
    fun formatIsoDate(date: String?): String? {
        // LocalDate.parse throws DateTimeParseException when the string does not match yyyy-MM-dd
        // or names an impossible day; nothing here catches it.
        return date?.let { dateFormatter.format(LocalDate.parse(it, isoDateFormatter)) }
    }

    fun formatLocalDate(date: LocalDate?): String? {
        return date?.let { dateFormatter.format(it) }
    }

    fun formatDate(date: ZonedDateTime?): String? {
        // Prints zero-padded day, month and year in the date's own zone, ignoring the time of day.
        return date?.let { dateFormatter.format(it) }
    }
    
}
