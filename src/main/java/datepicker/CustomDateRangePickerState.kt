/*
 * Builds a material3 date range picker state from the initial dates, displayed month and year
 * range, then wraps it with a custom SelectableDates rule in this package's DateRangePickerState.
 */
package datepicker

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCustomDateRangePickerState(
    initialSelectedStartDateMillis: Long? = null,
    initialSelectedEndDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = null,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    selectableDates: SelectableDates = object : SelectableDates {}
): DateRangePickerState {

    val baseState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = initialSelectedEndDateMillis,
        initialDisplayedMonthMillis = initialDisplayedMonthMillis,
        yearRange = yearRange
    )

    // Remember has no keys, so the wrapper made on first composition, with that first
    // selectableDates, is reused on every recomposition.
    return remember {
        DateRangePickerState(
            baseState = baseState,
            selectableDates = selectableDates
        )
    }
}
