/*
 * Holds the thirteen padding and dimension values used to lay out the date range picker, and gives
 * them value semantics by hand: equals compares every field, hashCode folds every field into one
 * number, and toString prints every field. All three walk the fields in constructor order, so a
 * field added to the constructor must be added to each of them to keep equal objects hashing
 * alike.
 */
package datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/**
 * A plain class rather than a data class, so there is no copy or componentN; changing one value
 * means building a new instance with all thirteen arguments.
 */
class DateRangePickerPaddings(
    val dateRangePickerHeadlinePadding: PaddingValues,
    val dateRangePickerTitlePadding: PaddingValues,
    val headerHeightOffset: Dp,
    val rangeSelectionHeaderContainerHeight: Dp,
    val recommendedSizeForAccessibility: Dp,
    val dateStateLayerHeight: Dp,
    val containerWidth: Dp,
    val containerHeight: Dp,
    val datePickerHorizontalPadding: Dp,
    val calendarMonthSubheadPadding: PaddingValues,
    val dateTodayContainerOutlineWidth: Dp,
    val dayContainerHeight: Dp,
    val dayContainerWidth: Dp,
) {
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, without comparing fields.
        if (this === other) return true
        // Null and objects of other types are unequal.
        if (other !is DateRangePickerPaddings) return false

        // From here each field is compared with its own equals, and the first mismatch returns
        // false.
        if (dateRangePickerHeadlinePadding != other.dateRangePickerHeadlinePadding) return false
        if (dateRangePickerTitlePadding != other.dateRangePickerTitlePadding) return false
        if (headerHeightOffset != other.headerHeightOffset) return false
        if (rangeSelectionHeaderContainerHeight != other.rangeSelectionHeaderContainerHeight) return false
        if (recommendedSizeForAccessibility != other.recommendedSizeForAccessibility) return false
        if (dateStateLayerHeight != other.dateStateLayerHeight) return false
        if (containerWidth != other.containerWidth) return false
        if (containerHeight != other.containerHeight) return false
        if (datePickerHorizontalPadding != other.datePickerHorizontalPadding) return false
        if (calendarMonthSubheadPadding != other.calendarMonthSubheadPadding) return false
        if (dateTodayContainerOutlineWidth != other.dateTodayContainerOutlineWidth)
            return false
        if (dayContainerHeight != other.dayContainerHeight) return false
        if (dayContainerWidth != other.dayContainerWidth) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold with Int overflow wrapping: if the first two field hashes
        // were 1 and 2, result would be 1, then 31 * 1 + 2 = 33, before the third field is mixed
        // in.
        var result = dateRangePickerHeadlinePadding.hashCode()
        result = 31 * result + dateRangePickerTitlePadding.hashCode()
        result = 31 * result + headerHeightOffset.hashCode()
        result = 31 * result + rangeSelectionHeaderContainerHeight.hashCode()
        result = 31 * result + recommendedSizeForAccessibility.hashCode()
        result = 31 * result + dateStateLayerHeight.hashCode()
        result = 31 * result + containerWidth.hashCode()
        result = 31 * result + containerHeight.hashCode()
        result = 31 * result + datePickerHorizontalPadding.hashCode()
        result = 31 * result + calendarMonthSubheadPadding.hashCode()
        result = 31 * result + dateTodayContainerOutlineWidth.hashCode()
        result = 31 * result + dayContainerHeight.hashCode()
        result = 31 * result + dayContainerWidth.hashCode()
        return result
    }

    /**
     * Prints each field as name=value in constructor order, using each value's own toString.
     */
    override fun toString(): String {
        return "ZalrezoRangeDatePikerPaddings(dateRangePickerHeadlinePadding=$dateRangePickerHeadlinePadding" +
                ", dateRangePickerTitlePadding=$dateRangePickerTitlePadding" +
                ", headerHeightOffset=${headerHeightOffset}" +
                ", rangeSelectionHeaderContainerHeight=${rangeSelectionHeaderContainerHeight}" +
                ", recommendedSizeForAccessibility=${recommendedSizeForAccessibility}" +
                ", dateStateLayerHeight=${dateStateLayerHeight}" +
                ", containerWidth=${containerWidth}" +
                ", containerHeight=${containerHeight}" +
                ", datePickerHorizontalPadding=${datePickerHorizontalPadding}" +
                ", calendarMonthSubheadPadding=$calendarMonthSubheadPadding" +
                ", dateTodayContainerOutlineWidth=${dateTodayContainerOutlineWidth}" +
                ", dayContainerHeight=${dayContainerHeight}" +
                ", dayContainerWidth=${dayContainerWidth}" +
                ")"
    }
}
