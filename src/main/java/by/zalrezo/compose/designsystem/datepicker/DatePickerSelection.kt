/*
 * Configures a date picker as one of three cases: a single date with its field settings and
 * selection callback, a range built from two such single-date configurations, or no selection.
 */
package by.zalrezo.compose.designsystem.datepicker

import calendar.label.DateLabelFormatter
import calendar.label.createDefaultFormatter
import datepicker.SelectableDates as RangeSelectableDates
import java.time.LocalDate

sealed class DatePickerSelection {
    /**
     * By default the field is enabled and clearable, the year range is 1990 to 2100, and the
     * selection callback does nothing.
     */
    data class Simple(
        val selectDate: LocalDate? = null,
        val label: String? = null,
        val enabledField: Boolean = true,
        val clearedFieldIcon: Boolean = true,
        val yearRange: IntRange = IntRange(1990, 2100),
        val selectableDates: DateLabelFormatter = createDefaultFormatter(),
        val onSelectDate: (date: LocalDate) -> Unit = { date -> }
    ) : DatePickerSelection()

    data class Range(
        val optional: Boolean,
        val rangeDatePickerType: RangeDatePickerType,
        val from: Simple,
        val to: Simple,
        val selectableDates: RangeSelectableDates
    ) : DatePickerSelection()

    /**
     * This is not a data class, so two instances are equal only when they are the same object.
     */
    class EmptySelection() : DatePickerSelection()
}
