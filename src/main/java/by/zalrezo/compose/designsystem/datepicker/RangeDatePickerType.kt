/*
 * Which kind of range date picker a Range selection uses.
 */
package by.zalrezo.compose.designsystem.datepicker

enum class RangeDatePickerType {
    DEFAULT, BOOKING
}
