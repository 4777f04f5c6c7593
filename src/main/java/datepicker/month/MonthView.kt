/*
 * Draws one month as a seven-column lazy grid of day cells. Null entries in the list become blank
 * placeholder cells, and each date gets its state and position from caller-supplied providers.
 * MonthView works out the grid height and passes the list to populateGrid, which wraps each dated
 * cell in its own tooltip. A click is routed through handleDayClick: a disabled day ignores it, a
 * UNIQUE day asks the DateLabelFormatter for a label and shows it in the cell's tooltip, and any
 * other day is passed to onDayClick.
 */
package datepicker.month

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.datepicker.ZalrezoDatePickerColors
import by.zalrezo.compose.designsystem.datepicker.ZalrezoDatePickerTypography
import by.zalrezo.compose.designsystem.datepicker.internal.data.CalendarUnitState
import by.zalrezo.compose.designsystem.datepicker.internal.data.DayPosition
import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipSide
import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipStyle

import calendar.label.DateLabelFormatter
import datepicker.composables.Day
import layout.LayoutDimens
import tooltip.ZalrezoTooltip
import tooltip.TooltipVisibilityState
import tooltip.rememberTooltipState

import java.time.LocalDate

/**
 * Cells fill the grid row by row in list order, so the entry at index i lands in column i % 7 and
 * leading nulls shift the first date to the right.
 */
@Composable
fun MonthView(
    days: List<LocalDate?>,
    selectableDates: DateLabelFormatter,
    colors: ZalrezoDatePickerColors,
    typography: ZalrezoDatePickerTypography,
    dayStateProvider: (LocalDate) -> CalendarUnitState,
    dayPositionProvider: (LocalDate) -> DayPosition = { date -> defaultDayPosition(date) },
    fillHeight: Boolean = false,
    onDayClick: ((LocalDate) -> Unit)? = null,
) {
    // The height is remembered with days and fillHeight as keys, so it is recomputed when either
    // changes.
    val height = remember(days, fillHeight) {
        if (fillHeight) {
            // One row per started week, plus the spacing between the rows
            val weekCount = if (days.size % 7 == 0) {
                days.size / 7
            } else {
                days.size / 7 + 1
            }
            (weekCount * LayoutDimens.getSmallGap() + LayoutDimens.getBorderWidth() * (weekCount - 1).coerceAtLeast(0)).dp
        } else {
            // Without fillHeight the grid has a fixed height whatever the week count, and rows
            // that do not fit are reached by scrolling the lazy grid.
            LayoutDimens.getContentHeight().dp
        }
    }

    // The row spacing is the same border width that the fillHeight formula adds between weeks.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        verticalArrangement = Arrangement.spacedBy(LayoutDimens.getBorderWidth().dp),
    ) {
        populateGrid(days, colors, typography, dayStateProvider, dayPositionProvider, selectableDates, onDayClick)
    }
}

private fun defaultDayPosition(date: LocalDate) = DayPosition.DEFAULT

private fun LazyGridScope.populateGrid(
    days: List<LocalDate?>,
    colors: ZalrezoDatePickerColors,
    typography: ZalrezoDatePickerTypography,
    dayStateProvider: (LocalDate) -> CalendarUnitState,
    dayPositionProvider: (LocalDate) -> DayPosition,
    selectableDates: DateLabelFormatter,
    onDayClick: ((LocalDate) -> Unit)?,
) {
    // Items have no key, so each cell's remembered tooltip state belongs to its index, not to its
    // date.
    items(days.size) { index ->
        val date = days[index]

        // Placeholder cells get no tooltip and no click handler.
        if (date == null) {
            Day(
                text = "",
                colors = colors,
                typography = typography,
                state = CalendarUnitState.EMPTY,
            )
        } else {
            val state = dayStateProvider(date)
            val position = dayPositionProvider(date)

            // Each dated cell keeps its own tooltip visibility and text. The text starts as null,
            // so the body is empty until a UNIQUE click fills it in.
            val tooltipState = rememberTooltipState(isPersistent = false)
            val tooltipText = remember { mutableStateOf<String?>(null) }

            ZalrezoTooltip(
                state = tooltipState,
                side = TooltipSide.TOP,
                style = TooltipStyle.S,
                body = tooltipText.getTooltipText() ?: "",
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The click lambda captures the state read during this composition, so
                    // handleDayClick sees the provider's value as of the last recomposition.
                    Day(
                        text = date.dayOfMonth.toString(),
                        colors = colors,
                        typography = typography,
                        state = state,
                        dayPosition = position,
                        onClick = {
                            handleDayClick(
                                state = state,
                                selectableDates = selectableDates,
                                date = date,
                                tooltipState = tooltipState,
                                onDayClick = onDayClick,
                                tooltipText = tooltipText,
                            )
                        },
                    )
                }
            }
        }
    }
}

private fun MutableState<String?>.setTooltipText(text: String?) {
    value = text
}

private fun MutableState<String?>.getTooltipText(): String? {
    return value
}

private fun handleDayClick(
    state: CalendarUnitState,
    selectableDates: DateLabelFormatter,
    date: LocalDate,
    tooltipState: TooltipVisibilityState,
    onDayClick: ((LocalDate) -> Unit)?,
    tooltipText: MutableState<String?>,
) {
    // A DISABLED day returns without any effect. Every state other than DISABLED and UNIQUE goes
    // to onDayClick, and nothing happens when that callback is null.
    when (state) {
        CalendarUnitState.DISABLED -> return
        // A UNIQUE day never reaches onDayClick. Its selection goes through the formatter's
        // onSelect, and a null title leaves the tooltip body empty.
        CalendarUnitState.UNIQUE -> {
            val title = selectableDates.onSelect(date)
            tooltipText.setTooltipText(title)
            tooltipState.show()
        }

        else -> onDayClick?.invoke(date)
    }
}
