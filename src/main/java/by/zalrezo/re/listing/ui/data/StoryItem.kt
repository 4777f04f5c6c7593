/*
 * Immutable value describing one story entry and its action.
 */
package by.zalrezo.re.listing.ui.data

import by.zalrezo.sharedmodels.entity.ActionData

data class StoryItem(
    val id: Long,
    val label: String?,
    val text: String?,
    val imageUrl: String?,
    val color: Int,
    val actionData: ActionData,
    val position: Int
)
