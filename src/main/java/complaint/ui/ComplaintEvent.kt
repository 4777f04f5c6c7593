/*
 * Lists the actions the complaint UI can send, from form edits and reason choice to sending,
 * retrying and dialog responses. Events that carry input hold it as data; the rest are singleton
 * objects.
 */
package complaint.ui

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

sealed class ComplaintEvent {

    data object Retry : ComplaintEvent()

    data object OnBackClick : ComplaintEvent()

    data object HideSnackBar : ComplaintEvent()

    data class OnNameChanged(val name: String) : ComplaintEvent()

    data class OnDescriptionChanged(val description: String) : ComplaintEvent()

    /**
     * A null selection is allowed here, apart from the explicit OnClearComplainReason event.
     */
    data class OnSelectComplainReason(val selected: ComplaintReason?) : ComplaintEvent()

    data class OnUrlClick(val url: String) : ComplaintEvent()

    data object OnClearComplainReason : ComplaintEvent()

    data object SendComplain : ComplaintEvent()

    data object OnLimiterDialogCancelClick : ComplaintEvent()

    data object OnLimiterDialogHelpClick : ComplaintEvent()

    data object OnSuccessDialogCancel : ComplaintEvent()

    data class OnSuccessDialogUrlClick(val url: String) : ComplaintEvent()
}
