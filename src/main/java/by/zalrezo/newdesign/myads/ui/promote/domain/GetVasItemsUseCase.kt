/*
 * Builds the promotion menu for an advert: the advert status picks a menu, suspend lookups fill
 * it, and the result is split into the three lists of a PromoVO. A deactivated advert gets one
 * entry, chosen by the limits check. Active or pending-review adverts get the promo plate and paid
 * services, minus the ones already applied. Any other status gets an empty menu.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoPlateUseCase
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.resources.R
import app.resources.StringProvider
import kotlinx.coroutines.withContext
import app.vas.promo.TitleVO as MenuTitle

class GetVasItemsUseCase(
    private val getLimitsUseCase: GetLimitsUseCase,
    private val getVasPromoPlateUseCase: GetVasPromoPlateUseCase,
    private val res: StringProvider,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * listOfNotNull keeps this order and drops entries that are null: the promo plate when the
     * lookup returns none, Ribbon when the advert already has one, and the highlight entry when
     * the advert is already highlighted.
     */
    private suspend fun getActiveMenu(advert: MyAdsItem): List<MenuItem2> = listOfNotNull(
        getVasPromoPlateUseCase.getVasPromoPlate(),
        Bump,
        Vip,
        Ribbon.takeIf { !advert.hasRibbon },
        BuyHighlightAction.takeIf { !advert.isHighlight },
        BuyPackagesAction,
    )

    private suspend fun getDeactivatedMenu(item: MyAdsItem): List<MenuItem2> = listOf(
        if (getLimitsUseCase.isLimitsExceed(item)) BuyLimits else ActivateAndBump,
    )

    /**
     * The whole build, including the suspend calls, runs on the IO dispatcher.
     */
    suspend fun getItems(advert: MyAdsItem): PromoVO = withContext(dispatchers.io) {
        val title = MenuTitle(res.getString(R.string.myads_choose_promotion_services))

        val list = when (advert.adStatus) {
            MyAdStatus.DEACTIVATED -> getDeactivatedMenu(advert)
            MyAdStatus.ACTIVE, MyAdStatus.PENDING_REVIEW_AFTER_EDIT, MyAdStatus.PENDING_REVIEW_AFTER_ACTIVATION ->
                getActiveMenu(advert)

            else -> emptyList()
        }.toMutableList()

        // Described actions and promo items are split off from the plain actions
        val descs = list.filterIsInstance<DescribedAction>().also { list.removeAll(it) }

        // Described actions are removed first, so an item that is also a PromoBase lands in
        // menuBigList; whatever remains goes to menuList.
        val disclaimers = list.filterIsInstance<PromoBase>().also { list.removeAll(it) }

        PromoVO(
            titleVO = title,
            menuList = list,
            menuBigList = descs,
            promoList = disclaimers,
        )
    }
}
