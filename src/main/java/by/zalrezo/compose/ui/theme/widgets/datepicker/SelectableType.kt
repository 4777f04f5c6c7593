package by.zalrezo.compose.ui.theme.widgets.datepicker

/**
 * How a day of the date picker can be chosen: not at all, only as the departure (end) day, with a
 * restricted check-in or check-out, blocked by the minimum stay, or freely.
 */
enum class SelectableType {
    DISABLED,
    DEPARTURE_ONLY,
    RESTRICTED_CHECK_IN,
    RESTRICTED_CHECK_OUT,
    RESTRICTED_MIN_DAY,
    OPEN,
}
