/*
 * Immutable display model for one paid service option, with its type strings, duration, optional
 * bump schedule and expanded state; the defaults give an active, collapsed, repeatable item.
 */
package app.vas.bump

data class FenvaTiaItemInfo(
    val id: String = "",
    val iconUrl: String? = "",
    val title: String = "",
    val description: String? = null,
    val isActive: Boolean = true,
    val vasType: String = "",
    val vasSubtype: String = "",
    val durationTime: String = "",
    val isSingleDurationTime: Boolean = false,
    val isRepeatable: Boolean = true,
    val bumpSchedule: List<BumpTime> = emptyList(),
    val isExpanded: Boolean = false
)
