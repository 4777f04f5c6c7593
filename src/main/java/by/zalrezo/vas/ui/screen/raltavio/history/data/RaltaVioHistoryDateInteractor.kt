/*
 * Derives history dates from the injected clock or from given epoch millis, running each call on
 * the IO dispatcher. The current date is read in the clock's own zone, while millis are taken at
 * UTC start of day and strings use ISO yyyy-MM-dd.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext

class RaltaVioHistoryDateInteractor(
    private val dispatchersProvider: DispatcherProvider,
    private val clock: Clock
) {

    /**
     * The given millis are kept unchanged and only the string is derived, from the UTC calendar
     * day; for example, 0 gives 1970-01-01.
     */
    suspend fun getDateFromMillis(dateMillis: Long) = withContext(dispatchersProvider.io) {
        RaltaVioHistoryDate(
            Instant.ofEpochMilli(dateMillis)
                .atOffset(ZoneOffset.UTC)
                .toLocalDate()
                .format(DateTimeFormatter.ISO_LOCAL_DATE), dateMillis
        )
    }

    suspend fun getInitialDates() = withContext(dispatchersProvider.io) {
        val currentDate = LocalDate.now(clock)
        val currentDateMillis = currentDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        // minusMonths clamps to the month's end, so 2024-04-30 gives 2024-02-29.
        val twoMonthsEarlier = currentDate.minusMonths(2).let {
            RaltaVioHistoryDate(
                it.format(DateTimeFormatter.ISO_LOCAL_DATE),
                it.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            )
        }
        // The pair is ordered (two months earlier, today).
        twoMonthsEarlier to RaltaVioHistoryDate(
            currentDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
            currentDateMillis
        )
    }

    suspend fun getNextDayMillis() = withContext(dispatchersProvider.io) {
        // Returns midnight UTC at the start of the day after the clock's current date.
        LocalDate.now(clock)
            .plusDays(1)
            .atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
    }

    suspend fun getYearRange() = withContext(dispatchersProvider.io) {
        with(LocalDate.now(clock)) {
            val sixMonthsEarlier: LocalDate = minusMonths(6)
            // The range spans two years only when six months back falls in the previous year, so
            // 2024-03-10 gives 2023..2024; otherwise it is a single year.
            if (year != sixMonthsEarlier.year) {
                IntRange(sixMonthsEarlier.year, year)
            } else {
                IntRange(year, year)
            }
        }
    }
}
