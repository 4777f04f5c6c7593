/*
 * Bundles a title with plain menu items, big menu items and promo plates.
 */
package app.vas.promo

data class PromoVO(
    val titleVO: TitleVO,
    val menuList: List<PromoteItem>,
    val menuBigList: List<PromoteBigItem>,
    val promoList: List<PromoPlateBase>
)
