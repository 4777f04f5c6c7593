/*
 * Derives each next ComplainState through copy, so every transition leaves the original unchanged
 * and touches only the fields it names.
 */
package complaint.ui

fun ComplainState.reset(): ComplainState {
    // This clears only the snackbar errors; the general error and the dialog flags keep their
    // values.
    return copy(snackErrorInt = null, snackError = null)
}

fun ComplainState.withTicketAlreadySendDialog(): ComplainState {
    return copy(showTicketAlreadySendDialog = true)
}

fun ComplainState.withSendComplainInProgress(): ComplainState = copy(isSendComplainInProgress = true)

/**
 * Showing the success dialog also ends send progress, as the two snack-error helpers do.
 */
fun ComplainState.withSuccessDialog(): ComplainState = copy(
    showComplainSuccessDialog = true,
    isSendComplainInProgress = false
)

/**
 * A loaded user also drops any earlier load error and stops the general progress flag.
 */
fun ComplainState.withBookingUser(
    userName: String?,
    isBooking: Boolean
): ComplainState = copy(
    isBooking = isBooking,
    userName = userName,
    error = null,
    isInProgress = false
)

fun ComplainState.withError(error: Throwable): ComplainState = copy(
    error = error,
    isInProgress = false
)

/**
 * Starting progress clears the previous error, and withError clears progress, so these helpers
 * never leave both set.
 */
fun ComplainState.withInProgress(): ComplainState = copy(
    error = null,
    isInProgress = true
)

fun ComplainState.withSnackError(error: Throwable): ComplainState {
    return copy(snackError = error, isSendComplainInProgress = false)
}

fun ComplainState.withSnackErrorInt(errorInt: Int): ComplainState {
    return copy(snackErrorInt = errorInt, isSendComplainInProgress = false)
}
