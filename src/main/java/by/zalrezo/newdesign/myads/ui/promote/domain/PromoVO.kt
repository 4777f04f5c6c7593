/*
 * Groups a sheet title, compact entries, large DescribedAction entries and promo plates, which
 * default to an empty list.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.vas.promo.TitleVO as MenuTitle

data class PromoVO(
    val titleVO: MenuTitle,
    val menuList: List<MenuItem2>,
    val menuBigList: List<DescribedAction>,
    val promoList: List<PromoBase> = emptyList()
)
