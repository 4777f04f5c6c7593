package datepicker

import androidx.compose.material3.b5_2

/**
 * Wraps the base state and adds the date selection rules to it.
 */
class DateRangePickerState(
    val baseState: b5_2,
    val selectableDates: SelectableDates
) {
    /**
     * These getters read the base state on every access, so they always show its current values
     * rather than a copy.
     */
    val displayedMonthMillis: Long get() = baseState.d()
    val selectedStartDateMillis: Long? get() = baseState.g()
    val selectedEndDateMillis: Long? get() = baseState.j()
}
