/*
 * Finds which calendar days to block or treat specially around bookings. Each public function
 * sorts its input by date and then scans the sorted list by index, so neighbours in the list
 * decide the result, not neighbouring calendar dates. groupConsecutiveBookingDays feeds
 * selectDatesBeforeBooking, and no function keeps state between calls.
 */
package by.zalrezo.feature.booking.filter.data

import booking.cache.CalendarDay
import by.zalrezo.booking.datasource.cache.model.DateStatus
import java.util.concurrent.TimeUnit

object BookingDateFilter{

    /**
     * Orders days by ascending date. The three comparators below compare the same way, so each
     * function's choice of comparator gives the same order.
     */
    class AvailabilityDateComparator : Comparator<CalendarDay> {
        override fun compare(o1: CalendarDay, o2: CalendarDay): Int = compareValues(o1.date, o2.date)
    }

    class RunDateComparator : Comparator<CalendarDay> {
        override fun compare(o1: CalendarDay, o2: CalendarDay): Int = compareValues(o1.date, o2.date)
    }

    class OpenedDateComparator : Comparator<CalendarDay> {
        override fun compare(o1: CalendarDay, o2: CalendarDay): Int = compareValues(o1.date, o2.date)
    }

    class BetweenDateComparator : Comparator<CalendarDay> {
        override fun compare(o1: CalendarDay, o2: CalendarDay): Int = compareValues(o1.date, o2.date)
    }

    /**
     * Splits the list into runs of adjacent elements that have restrictCheckOut set, drops the
     * elements between runs and never compares dates. Flags [true, true, false, true] give [[d0,
     * d1], [d3]], and a list with no flagged day gives an empty result.
     */
    fun groupConsecutiveBookingDays(bookingDays: List<CalendarDay>): MutableList<List<CalendarDay>> {
        val result = mutableListOf<List<CalendarDay>>()
        val currentGroup = mutableListOf<CalendarDay>()

        for (day in bookingDays) {
            if (day.availabilitySettings.restrictCheckOut) {
                currentGroup.add(day)
            } else {
                if (currentGroup.isNotEmpty()) {
                    // A copy is stored because currentGroup is cleared and reused for the next
                    // run.
                    result.add(currentGroup.toList())
                    currentGroup.clear()
                }
            }
        }

        if (currentGroup.isNotEmpty()) {
            result.add(currentGroup.toList())
        }

        return result
    }

    /**
     * Этот метод принимает список календарных дней и возвращает первые дни каждой последовательной серии,
     * у которых не выставлен isWithoutDeparture.
     *
     * @param dates список календарных дней, отфильтрованных по статусу BOOKING
     * @return список первых дней каждой последовательной серии
     */
    fun collectRunEnds(dates: List<CalendarDay>): List<CalendarDay> {
        val dateItemList = mutableListOf<CalendarDay>()
        var start: CalendarDay? = null
        // A run is a sequence of dates exactly 86,400,000 ms apart, and equal dates also break it.
        // For d, d+1 day and d+3 days the runs are [d, d+1 day] and [d+3 days], so d and d+3 days
        // are the candidates.
        val sortedDates = dates.sortedWith(RunDateComparator())

        sortedDates.forEachIndexed { index, date ->
            if (start == null) {
                start = date
            }

            val nextStartDay = if (index == sortedDates.size - 1) {
                null
            } else {
                sortedDates[index + 1]
            }

            // Серия заканчивается на последнем дне списка или перед разрывом больше суток
            if (nextStartDay == null || nextStartDay.date != (date.date + TimeUnit.DAYS.toMillis(1))) {
                // первый день серии попадает в результат, если у него не выставлен isWithoutDeparture
                if (!start!!.availabilitySettings.restrictCheckOut) {
                    dateItemList.add(start!!)
                }
                // Resetting start lets the next element open a new run, and the !! above holds
                // because start is set at the top of every iteration.
                start = null
            }
        }

        return dateItemList
    }

    /**
     * Returns the opened days that allow check-in where a booked day not listed in departureOnly
     * falls within the next minDaysForRent - 1 list positions.
     */
    fun collectOpenedDatesWithBookingAhead(
        dates: List<CalendarDay>,
        departureOnly: List<CalendarDay>
    ): List<CalendarDay> {
        val notAvailable = mutableListOf<CalendarDay>()
        val sortedDates = dates.sortedWith(OpenedDateComparator())

        sortedDates.forEachIndexed { index, date ->
            if ((date.status == DateStatus.OPENED) && !date.availabilitySettings.restrictCheckIn) {
                val start = index + 1
                val end = index + date.minDaysForRent

                // With minDaysForRent 3 at index 2, indices 3 and 4 are checked, and only when
                // index 5 exists. Days near the end of the list, or with minDaysForRent of 1 or
                // less, are never added.
                if (end < dates.size) {
                    for (i in start until end) {
                        if ((sortedDates[i].status == DateStatus.BOOKING) && !departureOnly.contains(sortedDates[i])) {
                            notAvailable.add(date)
                            break
                        }
                    }
                }
            }
        }

        return notAvailable
    }

    /**
     * По сути из списка бывает доступны слишком мелкие дыры между бронями
     * закрываем эти дыры + закрываем мелкие промежутки сразу после брони
     */
    fun selectDatesBetweenBookings(dates: List<CalendarDay>): List<CalendarDay> {
        val sortedDates = dates.sortedWith(BetweenDateComparator())
        val result = mutableListOf<CalendarDay>()
        // при ошибке возвращаются дни, собранные до неё
        runCatching {
            sortedDates.forEachIndexed { index, date ->
                if (date.minDaysForRent > 1) {
                    val endPreviousBookingIndex = index + date.minDaysForRent
                    val endPreviousBookingDay = sortedDates.getOrNull(endPreviousBookingIndex)

                    val startNextBookingIndex =
                        if (date.minDaysForRent == 1) {
                            index + 2
                        } else {
                            index + date.minDaysForRent - 1
                        }

                    val startNextBookingDay = sortedDates.getOrNull(startNextBookingIndex)

                    // getOrNull gives null past the end, so the day is skipped instead of failing.
                    if (endPreviousBookingDay != null && startNextBookingDay != null) {
                        if (
                            endPreviousBookingDay.status == DateStatus.BOOKING
                            &&
                            startNextBookingDay.status == DateStatus.BOOKING
                        ) {
                            result.add(date)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
        Дни из групп с isWithoutDeparture, сразу за которыми идёт забронированный день,
        не входящий в departureOnlyDates
     */
     fun selectDatesBeforeBooking(dates: List<CalendarDay>, departureOnlyDates: List<CalendarDay>): List<CalendarDay> {
        val sortedDatesToFilter = dates.sortedWith(AvailabilityDateComparator())
        val result = mutableListOf<CalendarDay>()
        // A group of adjacent restrictCheckOut days is kept whole when the element right after it
        // is booked and not in departureOnlyDates. A group that ends the list is dropped.
        groupConsecutiveBookingDays(sortedDatesToFilter).forEach { bookingGroup: List<CalendarDay> ->
            val indexOfLastBookingDay = sortedDatesToFilter.indexOf(bookingGroup.last())
            val dayAfterLastBookingDay = indexOfLastBookingDay + 1
            if (dayAfterLastBookingDay < sortedDatesToFilter.size) {
                val nextDay = sortedDatesToFilter[dayAfterLastBookingDay]
                if ((nextDay.status == DateStatus.BOOKING) && !departureOnlyDates.contains(nextDay)) {
                    result.addAll(bookingGroup)
                }
            }
        }
        return result
    }
}
