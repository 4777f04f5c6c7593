package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

/**
 * Select carries the chosen reason; Finish closes the reasons screen.
 */
internal sealed class ReasonsEvent {

    data object Finish : ReasonsEvent()

    data class Select(val reason: ComplaintReason) : ReasonsEvent()

}
