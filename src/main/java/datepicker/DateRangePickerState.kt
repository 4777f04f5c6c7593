/*
 * Wraps a material3 DateRangePickerState with a SelectableDates rule and passes its displayed
 * month and selected dates straight through.
 */
package datepicker

class DateRangePickerState(
    val baseState: androidx.compose.material3.DateRangePickerState,
    val selectableDates: SelectableDates
) {
    val displayedMonthMillis: Long get() = baseState.displayedMonthMillis
    val selectedStartDateMillis: Long? get() = baseState.selectedStartDateMillis
    val selectedEndDateMillis: Long? get() = baseState.selectedEndDateMillis
}
