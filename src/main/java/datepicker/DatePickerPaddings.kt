/*
 * Collects the date range picker's spacing and size values into one DateRangePickerPaddings, with
 * every value defaulting to the matching DatePickerDimens entry so a caller can override just the
 * ones it needs.
 */
package datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Parameter order differs from the constructor's order, so the constructor call below passes each
 * value by name; a positional call would swap same-typed Dp values such as dayContainerHeight and
 * dateTodayContainerOutlineWidth.
 */
@Composable
fun datePickerDefaultPaddings(
    dateRangePickerHeadlinePadding: PaddingValues = DatePickerDimens.dateRangePickerHeadlinePadding,
    dateRangePickerTitlePadding: PaddingValues = DatePickerDimens.dateRangePickerTitlePadding,
    headerHeightOffset: Dp = DatePickerDimens.headerHeightOffset,
    rangeSelectionHeaderContainerHeight: Dp = DatePickerDimens.rangeSelectionHeaderContainerHeight,
    recommendedSizeForAccessibility: Dp = DatePickerDimens.recommendedSizeForAccessibility,
    dateStateLayerHeight: Dp = DatePickerDimens.dateStateLayerHeight,
    containerWidth: Dp = DatePickerDimens.containerWidth,
    containerHeight: Dp = DatePickerDimens.containerHeight,
    datePickerHorizontalPadding: Dp = DatePickerDimens.datePickerHorizontalPadding,
    calendarMonthSubheadPadding: PaddingValues = DatePickerDimens.calendarMonthSubheadPadding,
    dayContainerHeight: Dp = DatePickerDimens.dayContainerHeight,
    dayContainerWidth: Dp = DatePickerDimens.dayContainerWidth,
    dateTodayContainerOutlineWidth: Dp = DatePickerDimens.dateTodayContainerOutlineWidth,
): DateRangePickerPaddings {
    // Nothing is remembered here, so each call builds a new instance; because
    // DateRangePickerPaddings compares by value, two calls with equal arguments still yield equal
    // objects.
    return DateRangePickerPaddings(
        dateRangePickerHeadlinePadding = dateRangePickerHeadlinePadding,
        dateRangePickerTitlePadding = dateRangePickerTitlePadding,
        headerHeightOffset = headerHeightOffset,
        rangeSelectionHeaderContainerHeight = rangeSelectionHeaderContainerHeight,
        recommendedSizeForAccessibility = recommendedSizeForAccessibility,
        dateStateLayerHeight = dateStateLayerHeight,
        containerWidth = containerWidth,
        containerHeight = containerHeight,
        datePickerHorizontalPadding = datePickerHorizontalPadding,
        calendarMonthSubheadPadding = calendarMonthSubheadPadding,
        dateTodayContainerOutlineWidth = dateTodayContainerOutlineWidth,
        dayContainerHeight = dayContainerHeight,
        dayContainerWidth = dayContainerWidth,
    )
}
