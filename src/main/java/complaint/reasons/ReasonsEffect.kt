/*
 * Sealed set of effects: either finish, or report the selected ComplaintReason.
 */
package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

internal sealed class ReasonsEffect {
    data object Finish : ReasonsEffect()
    data class OnItemSelect(val item: ComplaintReason) : ReasonsEffect()
}
