/*
 * Lists the display states that a calendar cell can take.
 */
package by.zalrezo.compose.designsystem.datepicker.internal.data

internal enum class CalendarUnitState {
    EMPTY, DEFAULT, TODAY, ACTIVE, INACCESSIBLE, DISABLED, IN_RANGE, UNIQUE,
}
