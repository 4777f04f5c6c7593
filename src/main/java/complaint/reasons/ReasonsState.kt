package complaint.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason

/**
 * Items are the current level, previous its parent, checked the highlighted entry.
 * previous and checked are null until a reason exists; items start empty.
 */
internal data class ReasonsState(
    val items: List<ComplaintReason> = emptyList(),
    val previous: ComplaintReason? = null,
    val checked: ComplaintReason? = null,
)
