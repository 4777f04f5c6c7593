package calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.resources.R

/**
 * The booking calendar: a date range picker in a bottom sheet. [selectableDates] holds the
 * booking's date rules, where true marks a date restricted for the current phase (before a start
 * is chosen: departure only, no check-in, too short a stay; after it: no check-out, under the
 * minimum nights), so such dates cannot be picked. Apply hands back the chosen range (UTC millis)
 * once both ends are set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingCalendarBottomSheet(
    startDate: Long?,
    endDate: Long?,
    selectableDates: datepicker.SelectableDates,
    onDatesSelected: (Pair<Long, Long>) -> Unit,
    onDismiss: () -> Unit,
    onDateClick: (Long) -> Unit = {},
) {
    lateinit var start: () -> Long?
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = startDate,
        initialSelectedEndDateMillis = endDate,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                !selectableDates.isSelectableDate(start(), utcTimeMillis)
        },
    )
    start = { state.selectedStartDateMillis }
    ZalrezoModalBottomSheetMaterial3(
        title = stringResource(R.string.booking_calendar_dates_start_end),
        onDismissAction = onDismiss,
    ) {
        DateRangePicker(
            state = state,
            modifier = Modifier.weight(1f, fill = false),
            title = null,
            headline = null,
            showModeToggle = false,
        )
        val from = state.selectedStartDateMillis
        val to = state.selectedEndDateMillis
        ZalrezoButtonNew(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(R.string.filter_apply),
            enabled = from != null && to != null,
            onClick = {
                if (from != null && to != null) {
                    onDateClick(to)
                    onDatesSelected(from to to)
                }
            },
        )
    }
}
