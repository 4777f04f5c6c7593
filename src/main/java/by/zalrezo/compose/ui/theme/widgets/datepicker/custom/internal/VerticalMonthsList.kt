/*
 * Shows a vertically scrolling list of month grids, one for each month of every year in yearRange,
 * and turns day clicks into range-selection updates. Each list index is offset from January of the
 * first year, given a heading, and given its slice of the current range before MonthDays draws it.
 * Clicks from MonthDays go through handleDateSelection, which either forwards them to onDateClick
 * or reports a new start and end pair. The caller owns the selection: this code only reads
 * startDateMillis and endDateMillis and reports changes back. A LaunchedEffect maps the first
 * visible index back to a month and reports it through onDisplayedMonthChange.
 */
package by.zalrezo.compose.ui.theme.widgets.datepicker.custom.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.r2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import datepicker.DateRangePickerPaddings
import datepicker.ZalrezoRangeDatePickerColors
import datepicker.SelectableDates
import datepicker.zalrezoDatePickerDefaultPaddings

import calendar.AdvertBookingData
import calendar.BoundingBoxSource
import calendar.DateRangeModel

import app.theme.tokens.ZalrezoTheme

import ui.typography.ZalrezoColors

import position.DayPosition

/**
 * Item i shows the month i months after January of yearRange.first, and the scroll watcher below
 * relies on that same index-to-month mapping.
 */
@Composable
internal fun VerticalMonthsList(
    lazyListState: LazyListState,
    startDateMillis: Long?,
    endDateMillis: Long?,
    onDatesSelectionChange: (startDateMillis: Long?, endDateMillis: Long?) -> Unit,
    onDisplayedMonthChange: (Long) -> Unit,
    calendarModel: AdvertBookingData,
    yearRange: IntRange,
    dateFormatter: r2_2,
    selectableDates: SelectableDates,
    colors: ZalrezoRangeDatePickerColors,
    paddings: DateRangePickerPaddings = zalrezoDatePickerDefaultPaddings(),
    onDateClick: (timeInMillis: Long, dayPosition: DayPosition, selectedWeekIndex: Int) -> Unit,
) {
    val dayColors = calendarModel.dayColors()
    // Keyed on yearRange, so the anchor month is rebuilt only when the range changes, not on every
    // recomposition.
    val firstMonth = remember(key1 = yearRange) {
        calendarModel.getMonth(
            year = yearRange.first,
            month = 1,
        )
    }

    // Every text inside the list defaults to the body style unless it sets its own style, as the
    // month heading does.
    ProvideTextStyle(
        value = ZalrezoColors.styleSetOf(ZalrezoTheme.typography.body).textStyle,
    ) {
            LazyColumn(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Report an empty vertical scroll range to accessibility services
                        verticalScrollAxisRange = ScrollAxisRange(
                            value = { 0f },
                            maxValue = { 0f },
                        )
                    },
                state = lazyListState,
            ) {
                // One item per month, so the list length is 12 times the number of years in the
                // range.
                items(
                    count = countMonths(yearRange),
                ) { monthIndex ->
                    val month = calendarModel.addMonths(
                        from = firstMonth,
                        addedMonthsCount = monthIndex,
                    )

                    Column(
                        modifier = Modifier
                            .fillParentMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // If the formatter returns null for the month start, the heading shows
                        // "-".
                        zalrezoText(
                            text = dateFormatter.a(
                                month.startMillis(),
                                BoundingBoxSource.selectedDateSkeleton(),
                            ) ?: "-",
                            modifier = Modifier.padding(paddings.calendarMonthSubheadPadding),
                            color = colors.subheadContentColor,
                            style = ZalrezoColors.styleOf(ZalrezoTheme.typography.subhead()),
                        )

                        // A slice is only built once both ends are set, so a half-finished
                        // selection gives MonthDays a null range. The remember lives inside the
                        // item, so each month keeps its own cached slice until either end changes.
                        val monthRange = if (startDateMillis != null && endDateMillis != null) {
                            remember(key1 = startDateMillis, key2 = endDateMillis) {
                                DateRangeModel.Companion.create(
                                    monthDate = month,
                                    startDay = calendarModel.getDate(
                                        timeInMillis = startDateMillis,
                                    ),
                                    endDay = calendarModel.getDate(
                                        timeInMillis = endDateMillis,
                                    ),
                                )
                            }
                        } else {
                            null
                        }

                        MonthDays(
                            month = month,
                            dayColors = dayColors.current(),
                            startDateMillis = startDateMillis,
                            endDateMillis = endDateMillis,
                            range = monthRange,
                            selectableDates = selectableDates,
                            colors = colors,
                            paddings = paddings,
                            onDateClick = { timeInMillis, dayPosition, monthHash ->
                                handleDateSelection(
                                    dateInMillis = timeInMillis,
                                    currentStartDateMillis = startDateMillis,
                                    currentEndDateMillis = endDateMillis,
                                    selectableDates = selectableDates,
                                    offset = dayPosition,
                                    dayIndex = monthHash,
                                    onDatesSelectionChange = onDatesSelectionChange,
                                    onDateClick = onDateClick,
                                )
                            },
                        )
                    }
                }
            }
        }

    // Report the month at the top of the list whenever it changes
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when the index actually changes, so small scrolls within one
        // month do not trigger reports.
        snapshotFlow {
            lazyListState.firstVisibleItemIndex
        }.collect {
            // Divides the index into a year offset and a month. For example, index 14 with
            // yearRange starting at 2020 gives year 2021 and month 3.
            val displayDate = calendarModel.getMonth(
                year = yearRange.first + lazyListState.firstVisibleItemIndex / 12,
                month = lazyListState.firstVisibleItemIndex % 12 + 1,
            )
            onDisplayedMonthChange(displayDate.startMillis())
        }
    }
}

/**
 * Decides what a click does from the current selection. The first matching branch wins, so the
 * order of the branches sets the behaviour.
 */
private fun handleDateSelection(
    dateInMillis: Long,
    currentStartDateMillis: Long?,
    currentEndDateMillis: Long?,
    selectableDates: SelectableDates,
    offset: DayPosition,
    dayIndex: Int,
    onDatesSelectionChange: (startDateMillis: Long?, endDateMillis: Long?) -> Unit,
    onDateClick: (timeInMillis: Long, dayPosition: DayPosition, selectedWeekIndex: Int) -> Unit,
) {
    when {
        // When this check passes, the click goes only to onDateClick and the selection is left
        // unchanged.
        selectableDates.isSelectableDate(
            previousSelectionMillis = currentStartDateMillis,
            timeInMillis = dateInMillis,
        ) -> {
            // Hand the click over to the caller
            onDateClick(
                dateInMillis,
                offset,
                dayIndex,
            )
        }
        // Nothing selected yet, so the clicked day becomes the start.
        currentStartDateMillis == null && currentEndDateMillis == null -> {
            onDatesSelectionChange(dateInMillis, null)
        }
        // A finished range is never extended. A new click starts over with the clicked day as the
        // start, which is why this branch comes before the one below.
        currentStartDateMillis != null && currentEndDateMillis != null -> {
            onDatesSelectionChange(dateInMillis, null)
        }
        // Closes the range, including when the same day is clicked twice. For example, start 100
        // and click 200 gives (100, 200).
        currentStartDateMillis != null && dateInMillis >= currentStartDateMillis -> {
            onDatesSelectionChange(currentStartDateMillis, dateInMillis)
        }
        else -> {
            // Reached when the click falls before the start, or when only an end is set. The
            // clicked day becomes the new start, so start 100 and click 50 gives (50, null).
            onDatesSelectionChange(dateInMillis, null)
        }
    }
}

/**
 * Counts both ends of the range. For example, 2020..2022 gives 3 × 12 = 36 months, and a range
 * whose last equals first - 1 gives 0.
 */
internal fun countMonths(yearRange: IntRange): Int {
    return (yearRange.last - yearRange.first + 1) * 12
}
