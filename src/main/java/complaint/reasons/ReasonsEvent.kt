package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

internal sealed class ReasonsEvent {
    object Finish : ReasonsEvent()
    /**
     * Sent only for a reason that has no children.
     */
    data class Select(val reason: ComplaintReason) : ReasonsEvent()
}
