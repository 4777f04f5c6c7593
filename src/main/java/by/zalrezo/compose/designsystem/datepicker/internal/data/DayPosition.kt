/*
 * Lists day positions relative to a range's start, end and week.
 */
package by.zalrezo.compose.designsystem.datepicker.internal.data

internal enum class DayPosition {
    DEFAULT, START, END,
    START_IN_RANGE, END_IN_RANGE,
    UNIQUE_IN_WEEK, LAST_IN_RANGE, FIRS_IN_RANGE
}
