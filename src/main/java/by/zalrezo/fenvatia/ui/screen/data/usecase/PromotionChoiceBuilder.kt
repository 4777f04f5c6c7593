/*
 * Builds the promotion bottom-sheet contents for an ad, choosing services by its status and moving
 * BigItem entries into a separate list.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase

import ads.actionsheet.BigItem
import ads.actionsheet.BottomSheetItems
import ads.actionsheet.BuyLimits
import ads.actionsheet.Bump
import ads.actionsheet.ActivateAndBump
import ads.actionsheet.Highlight
import ads.actionsheet.Ribbon
import ads.actionsheet.VasPackage
import ads.actionsheet.Vip
import app.resources.StringProvider
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.resources.R

class PromotionChoiceBuilder(private val res: StringProvider) {

    internal fun buildPromotionChoice(advert: MyAd, isLimitExceed: Boolean): BottomSheetItems {
        val title = res.getString(R.string.myads_choose_promotion_services)
        // Statuses other than ACTIVE and DEACTIVATED produce a sheet with empty item lists.
        val list = when (advert.status) {
            MyAdStatus.ACTIVE -> getActiveAdServices(advert)
            MyAdStatus.DEACTIVATED -> getDeactivatedServices(isLimitExceed)
            else -> emptyList()
        }.toMutableList()
        // BigItem entries keep their relative order, and BottomSheetItems gets them only in
        // bigList, never in list.
        val bigList = list.filterIsInstance<BigItem>()
        list.removeAll(bigList)
        return BottomSheetItems(title, list, bigList)
    }

    /**
     * A deactivated ad gets exactly one entry, BuyLimits when limits are exceeded, otherwise
     * ActivateAndBump.
     */
    private fun getDeactivatedServices(isLimitExceed: Boolean) = listOf(
        if (isLimitExceed) BuyLimits else ActivateAndBump,
    )

    /**
     * Ribbon and Highlight are omitted once applied, so an unribboned but highlighted ad gets
     * Bump, Vip, Ribbon and VasPackage.
     */
    private fun getActiveAdServices(advert: MyAd) = listOfNotNull(
        Bump,
        Vip,
        if (advert.isRibbonned().not()) Ribbon else null,
        if (advert.isHighlighted.not()) Highlight else null,
        VasPackage,
    )
}
