package by.zalrezo.compose.designsystem.datepicker

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.YearMonth

/**
 * Switches the shown month to the month of [selectedDate] when they differ.
 */
internal fun syncYearMonthWithDate(
    selectedDate: LocalDate?,
    currentMonth: MutableState<YearMonth>,
) {
    // Null dates leave the month untouched, and an equal month skips the write so state observers
    // are not triggered again.
    if (selectedDate != null && YearMonth.from(selectedDate) != currentMonth.yearMonth) {
        currentMonth.setYearMonth(YearMonth.from(selectedDate))
    }
}
