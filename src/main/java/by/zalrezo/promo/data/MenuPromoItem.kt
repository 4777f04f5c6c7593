/*
 * Holds one promo menu entry's texts, icon URL, optional night-aware colors, a new flag and an
 * optional action payload.
 */
package by.zalrezo.promo.data

import by.zalrezo.sharedmodels.entity.ActionData

data class MenuPromoItem(
    val id: String,
    val iconUrl: String,
    val backgroundColor: MenuPromoItemColor?,
    val title: String,
    val titleColor: MenuPromoItemColor?,
    val description: String,
    val descriptionColor: MenuPromoItemColor?,
    val action: String,
    val actionColor: MenuPromoItemColor?,
    val isNew: Boolean,
    val actionData: ActionData?
)
