/*
 * Renders a range date picker whose calendar writes the chosen range and the shown month back into
 * state.pickerState. Clicking a restricted day opens a tooltip. Four remembered values hold the
 * tooltip's text, index, position and visibility. The day-click callback fills the first three and
 * then sets visibility, and the tooltip's dismiss lambda clears it.
 */
package datepicker

import ui.typography.regular
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity

import by.zalrezo.compose.ui.theme.widgets.datepicker.custom.internal.CalendarTooltip
import by.zalrezo.compose.ui.theme.widgets.datepicker.custom.internal.DateRangeCalendar
import by.zalrezo.compose.ui.theme.widgets.datepicker.custom.internal.DateRangePickerContent

import dateformat.createCalendarDateFormatter
import dateformat.currentLocale

import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * The default title and headline read the display mode and selected millis from state, so they
 * recompose when that state changes. The default formatter is remembered once for the composable's
 * lifetime.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateRangePicker(
    state: DateRangePickerState,
    modifier: Modifier = Modifier,
    formatter: DatePickerFormatter = remember { DatePickerDefaults.dateFormatter() },
    paddings: DateRangePickerPaddings = zalrezoDatePickerDefaultPaddings(),
    title: @Composable () -> Unit = {
        DateRangePickerDefaults.DateRangePickerTitle(
            displayMode = state.pickerState.displayMode,
            modifier = Modifier.padding(paddings.titlePadding)
        )
    },
    headline: @Composable () -> Unit = {
        DateRangePickerDefaults.DateRangePickerHeadline(
            selectedStartDateMillis = state.startDateMillis,
            selectedEndDateMillis = state.endDateMillis,
            displayMode = state.pickerState.displayMode,
            dateFormatter = formatter,
            modifier = Modifier.padding(paddings.headlinePadding)
        )
    },
    colorsRange: ZalrezoRangeDatePickerColors = zalrezoRangeDatePickerColors(),
    onDateClick: (Long) -> Unit
) {
    // Set to true only in the restricted-day branch below, and back to false only by the tooltip's
    // dismiss lambda.
    val isOpen = remember { mutableStateOf(false) }
    val tooltipPosition = remember { mutableStateOf(Offset.Zero) }
    // Holds the index passed with the clicked day, not a pixel amount; it is handed to
    // CalendarTooltip as its second argument.
    val offset = remember { mutableStateOf(0) }
    val text = remember { mutableStateOf("") }

    if (isOpen.value) {
        CalendarTooltip(text.value, offset.value, tooltipPosition.value) { isOpen.value = false }
    }

    val locale = currentLocale()
    // Converted to pixels because it is subtracted from a pixel Offset when the tooltip is placed.
    val containerWidth = with(LocalDensity.current) { paddings.containerWidth.toPx() }
    // Keyed on locale, so the calendar formatter is rebuilt only when the locale changes.
    val dateFormatter = remember(locale) { createCalendarDateFormatter(locale) }
    val textStyle = KufarTheme.typography.body.regular()
    // The space below the header, for example a containerHeight of 400.dp minus a headerHeight of
    // 64.dp gives 336.dp.
    val middleOffset = paddings.containerHeight - ZalrezoDatePickerDimens.headerHeight
    DateRangePickerContent(modifier, title, headline, colorsRange, paddings, textStyle, middleOffset) {
        DateRangeCalendar(
            state.pickerState.selectedStartDateMillis,
            state.pickerState.selectedEndDateMillis,
            state.displayedMonthMillis,
            { startDateMillis, endDateMillis ->
                try {
                    state.pickerState.setSelection(startDateMillis, endDateMillis)
                } catch (e: IllegalArgumentException) {
                    // An invalid range is ignored and the previous selection stays.
                }
            },
            { monthMillis -> state.pickerState.displayedMonthMillis = monthMillis },
            dateFormatter,
            state.pickerState.yearRange,
            formatter,
            state.dateValidator,
            colorsRange,
            paddings,
            { dateMillis, position, index ->
                // A restricted day shows a tooltip above the clicked position.
                if (state.dateValidator.isRestricted(state.startDateMillis, dateMillis)) {
                    // Lifts the tooltip by the container width in pixels, for example a click at y
                    // = 500 with containerWidth = 300 gives y = 200.
                    tooltipPosition.value = position.copy(y = position.y - containerWidth)
                    text.value = state.dateValidator.restrictionMessage(state.startDateMillis, dateMillis)
                    offset.value = index
                    isOpen.value = true
                    // onDateClick is reached only for restricted days, after the tooltip state has
                    // been filled.
                    onDateClick(dateMillis)
                }
            }
        )
    }
}
