/*
 * Builds the promotion screen model. It assembles a fixed-order menu of promote items, leaving out
 * ribbon and highlight when the ad already has them. It then splits the menu into big items, promo
 * plates and the remaining regular items.
 */
package by.zalrezo.vas.ui.screen.peldaRix.usecases

import by.zalrezo.resources.R
import app.vas.promo.BumpPromoteItem
import app.vas.promo.HighlightPromoteItem
import app.vas.promo.PackagePromoteItem
import app.vas.promo.PromoPlateBase
import app.vas.promo.PromoVO
import app.vas.promo.PromoteBigItem
import app.vas.promo.PromoteItem
import app.vas.promo.RibbonPromoteItem
import app.vas.promo.TitleVO
import app.vas.promo.VipPromoteItem
import app.resources.StringProvider

/**
 *  Use case of vas items promotion screen
 */
class GetPeldaRixItemsUseCase(
    private val res: StringProvider,
    private val getVasPromoPlateUseCase: GetVasPromoPlateUseCase,
) {

    /**
     * listOfNotNull drops a missing plate and each skipped service; for example, hasRibbon true,
     * isHighlight false and no plate gives Bump, Vip, Highlight, Package.
     */
    private suspend fun getActiveMenu(hasRibbon: Boolean, isHighlight: Boolean): List<PromoteItem> =
        listOfNotNull(
            getVasPromoPlateUseCase.getVasPromoPlate(),
            BumpPromoteItem,
            VipPromoteItem,
            if (hasRibbon) null else RibbonPromoteItem,
            if (isHighlight) null else HighlightPromoteItem,
            PackagePromoteItem
        )

    /** Get grouped vas items */
    internal suspend fun getVasItems(hasRibbon: Boolean, isHighlight: Boolean): PromoVO {
        val titleVO = TitleVO(res.getString(R.string.myads_choose_promotion_services))
        val listOfItems = getActiveMenu(hasRibbon, isHighlight).toMutableList()

        // Big items are removed first, so an item that is both big and a plate ends up only in
        // menuBigList; the remaining items keep their menu order.
        val bigItemList = listOfItems.filterIsInstance<PromoteBigItem>()
        listOfItems.removeAll(bigItemList)

        val promoPlates = listOfItems.filterIsInstance<PromoPlateBase>()
        listOfItems.removeAll(promoPlates)

        return PromoVO(
            titleVO = titleVO,
            menuList = listOfItems,
            menuBigList = bigItemList,
            promoList = promoPlates
        )
    }
}
