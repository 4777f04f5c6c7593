package datepicker

import androidx.compose.material3.a5_2
import androidx.compose.material3.o2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tp0.j_2

/**
 * Creates a date range picker state that persists across recompositions.
 */
@Composable
fun rememberCustomDateRangePickerState(
    initialSelectedStartDateMillis: Long? = null,
    initialSelectedEndDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = null,
    yearRange: j_2 = o2_2.q(),
    selectableDates: SelectableDates = object : SelectableDates {}
): DateRangePickerState {

    // This runs on every composition, but only the result from the first one is kept by remember
    // below.
    val baseState = a5_2.b(
        initialSelectedStartDateMillis = initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = initialSelectedEndDateMillis,
        initialDisplayedMonthMillis = initialDisplayedMonthMillis,
        yearRange = yearRange
    )

    // remember has no keys. The state therefore keeps the first baseState and selectableDates it
    // receives, and later changes to these arguments are not picked up.
    return remember {
        DateRangePickerState(
            baseState = baseState,
            selectableDates = selectableDates
        )
    }
}
