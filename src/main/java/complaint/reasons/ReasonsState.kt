package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

/**
 * Items are the current level, previous its parent, checked the highlighted entry.
 */
internal data class ReasonsState(
    val items: List<ComplaintReason>? = null,
    val previous: ComplaintReason? = null,
    val checked: ComplaintReason? = null
)
