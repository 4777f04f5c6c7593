/*
 * Back with no level to climb sends Finish, and a chosen childless reason comes as Select.
 */
package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

internal sealed class ReasonsEvent {
    object Finish : ReasonsEvent()
    data class Select(val reason: ComplaintReason) : ReasonsEvent()
}
