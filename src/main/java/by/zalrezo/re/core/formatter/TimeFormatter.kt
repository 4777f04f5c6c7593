/*
 * Turns dates and times from org.threeten.bp types, java.util.Date and yyyy-MM-dd strings into
 * display text, and each method returns null when given null. Every pattern lives in a lazily
 * built formatter field on one shared object, so each formatter is created on first use and then
 * reused. Time of day is shown in the zone of a supplied Clock, which defaults to the system zone
 * and lets callers fix the result in tests. formatMonthAndTime adds relative wording: a localized
 * today or yesterday label, or else a day plus a month name from string resources.
 */
package by.zalrezo.re.core.formatter

import android.content.res.Resources
import by.zalrezo.re.core.R
import by.zalrezo.re.core.kotlin.extensions.isToday
import by.zalrezo.re.core.kotlin.extensions.isYesterday
import by.zalrezo.re.core.locale.AppLocale
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    private val TIME_FORMATTER: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("HH:mm")
    }

    private val DATE_FORMATTER: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    private val VIN_DATE_FORMATTER: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    private val LEGACY_DATE_FORMATTER: SimpleDateFormat by lazy {
        SimpleDateFormat("dd.MM.yyyy", Locale.US)
    }

    private val LEGACY_BIRTH_DATE_FORMATTER: DateTimeFormatter by lazy {
        // No locale is passed, so month names follow the default locale in effect when this field
        // is first read.
        DateTimeFormatter.ofPattern("dd MMMM yyyy")
    }

    private val DATE_FORMATTER_MONTH_WORD_RU: DateTimeFormatter by lazy {
        // Month names are spelled in a fixed Russian locale here and a fixed Belarusian locale
        // below, whatever the device locale is.
        DateTimeFormatter.ofPattern("MMMM yyyy", AppLocale.Locales.RU)
    }

    private val DATE_FORMATTER_MONTH_WORD_BY: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("MMMM yyyy", AppLocale.Locales.BY)
    }

    /**
     * Only an exact match with the Belarusian locale selects Belarusian month names; every other
     * app locale falls back to Russian.
     */
    fun formatFullMonthYear(date: ZonedDateTime?, appLocale: AppLocale): String? {
        return date?.let {
            return if (appLocale.currentLocale() == AppLocale.Locales.BY) {
                DATE_FORMATTER_MONTH_WORD_BY.format(it)
            } else {
                DATE_FORMATTER_MONTH_WORD_RU.format(it)
            }
        }
    }

    fun parseLegacyDayMonthYear(date: LocalDateTime?): String? {
        return date?.let { DATE_FORMATTER.format(it) }
    }

    fun formatLegacyDayMonthYear(date: Date?): String? {
        return date?.let { LEGACY_DATE_FORMATTER.format(it) }
    }

    fun formatLegacyBirthDayMonthYear(date: LocalDate?): String? {
        return date?.let { LEGACY_BIRTH_DATE_FORMATTER.format(it) }
    }

    fun formatDayMonthYear(date: ZonedDateTime?): String? {
        return date?.let { DATE_FORMATTER.format(it) }
    }

    fun formatDayMonthYear(date: LocalDateTime?): String? {
        return date?.let { DATE_FORMATTER.format(it) }
    }

    fun formatDayMonthYear(date: String?): String? {
        // Input must be yyyy-MM-dd text, which is written back out as dd.MM.yyyy; any other shape
        // makes LocalDate.parse throw instead of returning null.
        return date?.let { DATE_FORMATTER.format(LocalDate.parse(it, VIN_DATE_FORMATTER)) }
    }

    fun formatVinDayMonthYear(date: LocalDate?): String? {
        return date?.let { VIN_DATE_FORMATTER.format(it) }
    }

    fun formatDayMonthYearTime(date: ZonedDateTime?, clock: Clock = Clock.systemDefaultZone()): String? {
        // withZone converts the instant into the clock's zone for the time part only, while the
        // date part keeps the value's own zone.
        return date?.let { "${DATE_FORMATTER.format(it)} ${TIME_FORMATTER.withZone(clock.zone).format(it)}" }
    }

    fun formatMonthAndTime(resources: Resources, date: ZonedDateTime?, clock: Clock = Clock.systemDefaultZone()): String? {
        if (date == null) {
            return null
        }
        val time = TIME_FORMATTER.withZone(clock.zone).format(date)
        val monthAndTime: String

        monthAndTime =
            if (date.isToday(clock)) {
                resources.getString(R.string.today)
            } else if (date.isYesterday(clock)) {
                resources.getString(R.string.yesterday_word)
            } else {
                val months = resources.getStringArray(R.array.month)
                // Month values 1 to 12 map to array indexes 0 to 11, so the resource must hold
                // twelve names; day 5 of month 3 gives "5 " followed by months[2].
                String.format("%d %s", date.dayOfMonth, months[date.month.value - 1])
            }

        return String.format("%s, %s", monthAndTime, time)
    }
}
