/*
 * Renders a card where the user picks a date range on a calendar, and reports that range when
 * Continue is tapped. Dates pass between LocalDate and the picker's epoch millis through UTC in
 * both directions. fromDate and toDate become UTC start-of-day millis, and the selection is
 * converted back with toUtcDate, so a day maps back to the same day.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base.composables.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDateRangePickerState
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import booking.filter.state.FilterAction
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import app.theme.tokens.ZalrezoTheme as KufarTheme
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Card with a booking range calendar; the chosen range leaves only through handleAction as
 * SelectRangeDate, when Continue is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DatesMainCardView(
    fromDate: LocalDate?,
    toDate: LocalDate?,
    handleAction: (action: FilterAction) -> Unit
) {
    // Zero content padding lets the calendar span the full width of the card, and the children are
    // centred horizontally.
    KufarCardColumn(
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The picker keeps its own selection (UTC millis of the days); the first values come from
        // the saved range and later changes of fromDate or toDate do not reset it.
        val pickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = fromDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
            initialSelectedEndDateMillis = toDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
        )

        // The when-title string is formatted with a literal "?" as its only argument.
        ZalrezoTextNew(
            text = stringResource(id = R.string.booking_base_filters_when_title, "?"),
            modifier = Modifier.padding(bottom = 8.dp),
            style = KufarTheme.typography.title,
        )
        // The title, headline and mode toggle are hidden, so only the calendar grid shows, at a
        // fixed height of 420 dp.
        DateRangePicker(
            state = pickerState,
            modifier = Modifier.height(420.dp),
            title = null,
            headline = null,
            showModeToggle = false,
        )
        // The picker's selection is read when the button is tapped. Either end can be null, for
        // example when only a start day is chosen, and a null end is passed on as null.
        ZalrezoButtonNew(
            modifier = Modifier.padding(16.dp),
            text = stringResource(id = R.string.button_continue),
            onClick = {
                handleAction(
                    FilterAction.SelectRangeDate(
                        pickerState.selectedStartDateMillis?.toUtcDate(),
                        pickerState.selectedEndDateMillis?.toUtcDate(),
                    )
                )
            },
        )
    }
}

/**
 * Reads the millis as a UTC instant and keeps its calendar day. For example, 86_400_000 ms gives
 * the day after the epoch day.
 */
private fun Long.toUtcDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
