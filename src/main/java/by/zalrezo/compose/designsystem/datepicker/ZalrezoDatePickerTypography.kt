/*
 * Bundles the text styles a date picker uses for weekday headers, day and year cells, the month
 * switcher, field labels and the selected-range text. It is a plain class whose value semantics
 * are written out by hand: equals, hashCode and toString each cover all seven styles in
 * declaration order. A new style must therefore be added to each of them.
 */
package by.zalrezo.compose.designsystem.datepicker

import ui.typography.ZalrezoTextStyle

class ZalrezoDatePickerTypography(
    val dayInWeekTextStyle: ZalrezoTextStyle,
    val dayInColumTextStyle: ZalrezoTextStyle,
    val yearInColumTextStyle: ZalrezoTextStyle,
    val monthSwitcherTextStyle: ZalrezoTextStyle,
    val datePickerFieldLabelStyle: ZalrezoTextStyle,
    val datePickerDialogFieldLabelStyle: ZalrezoTextStyle,
    val selectedRangeDatesTextStyle: ZalrezoTextStyle,
) {
    /**
     * Two instances are equal when all seven styles compare equal under ZalrezoTextStyle's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalrezoDatePickerTypography) return false

        if (dayInWeekTextStyle != other.dayInWeekTextStyle) return false
        if (dayInColumTextStyle != other.dayInColumTextStyle) return false
        if (yearInColumTextStyle != other.yearInColumTextStyle) return false
        if (monthSwitcherTextStyle != other.monthSwitcherTextStyle) return false
        if (datePickerFieldLabelStyle != other.datePickerFieldLabelStyle) return false
        if (datePickerDialogFieldLabelStyle != other.datePickerDialogFieldLabelStyle) return false
        if (selectedRangeDatesTextStyle != other.selectedRangeDatesTextStyle) return false

        return true
    }

    /**
     * Starts from the first style's hash and adds each later one as result = 31*result + next. It
     * reads the same fields as equals, so equal typographies hash alike.
     */
    override fun hashCode(): Int {
        var result = dayInWeekTextStyle.hashCode()
        result = 31 * result + dayInColumTextStyle.hashCode()
        result = 31 * result + yearInColumTextStyle.hashCode()
        result = 31 * result + monthSwitcherTextStyle.hashCode()
        result = 31 * result + datePickerFieldLabelStyle.hashCode()
        result = 31 * result + datePickerDialogFieldLabelStyle.hashCode()
        result = 31 * result + selectedRangeDatesTextStyle.hashCode()
        return result
    }

    /**
     * Prints each style as name=value.
     */
    override fun toString(): String {
        return "ZalrezoDatePickerTypography(dayInWeekTextStyle=$dayInWeekTextStyle, " +
                "dayInColumTextStyle=$dayInColumTextStyle, " +
                "yearInColumTextStyle=$yearInColumTextStyle, " +
                "monthSwitcherTextStyle=$monthSwitcherTextStyle, " +
                "datePickerFieldLabelStyle=$datePickerFieldLabelStyle, " +
                "datePickerDialogFieldLabelStyle=$datePickerDialogFieldLabelStyle, " +
                "selectedRangeDatesTextStyle=$selectedRangeDatesTextStyle)"
    }
}
