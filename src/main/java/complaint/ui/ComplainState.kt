/*
 * Holds an immutable snapshot of the complaint form, with its fields, progress and error flags,
 * dialog visibility and snackbar errors. The extension functions build each next snapshot from it
 * through copy.
 */
package complaint.ui

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

data class ComplainState(
    val isBooking: Boolean = false,
    val userName: String? = null,
    val description: String = "",

    val error: Throwable? = null,
    val isInProgress: Boolean = false,

    val reason: ComplaintReason? = null,
    val reasonError: Int? = null,

    val showTicketAlreadySendDialog: Boolean = false,
    val showComplainSuccessDialog: Boolean = false,

    val isSendComplainInProgress: Boolean = false,

    val snackErrorInt: Int? = null,
    val snackError: Throwable? = null
) {

    val isNotBooking
        get() = isBooking.not()

    /**
     * This requires a non-blank name, a non-blank description and no reason error; the selected
     * reason itself may still be null.
     */
    fun isSendable() = userName.isNullOrBlank().not() &&
        description.isBlank().not() &&
        reasonError == null
}
