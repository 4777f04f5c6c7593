package com.oblera.domain.messaging.ui.utils

import android.content.Context

import com.oblera.domain.messaging.base.time.SystemTimeProvider
import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.utils.MessagingElapsedTimeDisplay

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale

internal class UiElapsedTimeDisplay @JvmOverloads constructor(private val context: Context,
                                    private val timeProvider: TimeProvider = SystemTimeProvider()) :
        MessagingElapsedTimeDisplay {

    companion object {
        const val HH_MM_DATE_FORMAT = "HH:mm"

        /**
         * Matches the year field of a date pattern together with an adjacent separator, so it can be removed.
         * i.e: 03/09/2019 becomes 03/09, in the case of the en-GB locale.
         */
        const val MONTH_AND_DAY_PATTERN = """\W?[Yy]+\W?"""

        // Private method to get the pattern for the current locale to get month and day formated
        private fun getShortDateInstanceWithoutYears(locale: Locale): DateFormat {
            // The cast assumes the short date instance is a SimpleDateFormat, otherwise it throws
            // ClassCastException.
            val format = DateFormat.getDateInstance(DateFormat.SHORT, locale) as SimpleDateFormat

            // Eliminate the year form the current format, because we are only interested in the month and day of the given date
            format.applyPattern(format.toPattern().replace(MONTH_AND_DAY_PATTERN.toRegex(), ""))
            return format
        }
    }

    /**
     * Both formatters take the default locale once at construction, so later locale changes are
     * not picked up. SimpleDateFormat is not thread-safe, so one instance should not be shared
     * across threads.
     */
    private val hourAndMinuteFormat = SimpleDateFormat(HH_MM_DATE_FORMAT, Locale.getDefault())
    private val monthAndDayFormat = getShortDateInstanceWithoutYears(Locale.getDefault())

    override fun elapsedTimeToHTMLString(messageDate: Date): String {
        // Returned when an ArithmeticException aborts the formatting below.
        var dateString = " -- "

        try {
            val now = Date(timeProvider.getTime())

            val nowCalendar = Calendar.getInstance().apply { time = now }

            val dateCalendar = Calendar.getInstance().apply { time = messageDate }

            when {

                // Both day-of-year and year must match, otherwise the same day in another year
                // would read as today.
                nowCalendar.get(DAY_OF_YEAR) == dateCalendar.get(DAY_OF_YEAR) &&
                        nowCalendar.get(YEAR) == dateCalendar.get(YEAR) ->
                    dateString = "<b>${context.getString(R.string.mc_ui_timedisplay_today)}, </b>${getHourAndMinuteString(
                            messageDate)}"

                // Subtracting one day through Calendar rolls over the year, so on January 1st
                // yesterday is December 31st of the previous year.
                Calendar.getInstance().apply {
                    time = now
                    add(Calendar.DATE, -1)
                }.let {
                    it.get(DAY_OF_YEAR) == dateCalendar.get(DAY_OF_YEAR) && it.get(YEAR) == dateCalendar.get(YEAR)
                } ->

                    dateString = "<b>${context.getString(
                            R.string.mc_ui_timedisplay_yesterday)}, </b>${getHourAndMinuteString(
                            messageDate)}"

                else ->
                    dateString = "<b>${getMonthAndDay(messageDate)}</b> - ${getHourAndMinuteString(
                            messageDate)}"
            }

        } catch (e: ArithmeticException) {
            // Do nothing, we will return the default date string defined above
        }

        return dateString
    }

    /**
     * Unlike the HTML variant, this reads the system clock directly instead of the time provider,
     * and returns an empty string for a null date.
     */
    override fun elapsedTimeToString(date: Date?): String {
        return date?.let {

            val dateCalendar = Calendar.getInstance().apply {
                time = it
            }

            val nowCalendar = Calendar.getInstance()

            val dateString = if (nowCalendar.get(DAY_OF_YEAR) == dateCalendar.get(DAY_OF_YEAR) &&
                    nowCalendar.get(YEAR) == dateCalendar.get(YEAR)) {

                getHourAndMinuteString(it)
            } else {
                getMonthAndDay(it)
            }

            dateString
        } ?: ""

    }

    private fun getHourAndMinuteString(date: Date): String = hourAndMinuteFormat.format(date)

    private fun getMonthAndDay(date: Date): String = monthAndDayFormat.format(date)
}
