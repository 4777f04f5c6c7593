/*
 * Promo entries: either a block whose display fields, colors included, are nullable strings with
 * an isNew flag and position, or the data-less Placeholder object.
 */
package by.zalrezo.menu.ui.data

import by.zalrezo.sharedmodels.entity.ActionData

sealed class PromoItem {
    data class Block(
        val id: String,
        val iconUrl: String?,
        val title: String?,
        val titleColor: String?,
        val description: String?,
        val descriptionColor: String?,
        val action: String?,
        val actionColor: String?,
        val backgroundColor: String?,
        val isNew: Boolean,
        val actionData: ActionData?,
        val position: Int
    ) : PromoItem()

    object Placeholder : PromoItem()
}
