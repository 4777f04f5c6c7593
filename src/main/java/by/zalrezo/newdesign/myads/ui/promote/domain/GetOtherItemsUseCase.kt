/*
 * Builds the management sheet for regular ads and drafts. invoke checks the self-employed info
 * flag first, then picks actions by ad status, then moves every DescribedAction from that list
 * into the disclaimer list of the PromoVO. Deactivated and pending-slot ads query
 * GetLimitsUseCase, and deactivated ones also the account type. Active ads get a menu from the
 * promo mapper and account checks. getActionMenu returns a fixed draft menu without any ad.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.account.AccountInfo
import app.resources.StringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.newdesign.myads.data.GetLimitsUseCase
import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.resources.R
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import app.vas.promo.TitleVO as MenuTitle

class GetOtherItemsUseCase(
    private val getInstallmentVO: PromoMapper,
    private val getLimitsUseCase: GetLimitsUseCase,
    private val res: StringProvider,
    private val dispatchers: DispatcherProvider,
    private val accountInfo: AccountInfo
) {

    /**
     * The order is fixed: the optional mapper promo first, then edit, then the review item only
     * when either account check passes, and deactivate last.
     */
    private fun buildMenu(advert: MyAdsItem): List<MenuItem2> {
        return buildList {
            val promoItem = getInstallmentVO.toPromo(advert)

            if (promoItem != null) add(promoItem)

            add(EditItem)

            if (isProUpgradeAvailable(advert) || isPrivateBonusEligible(advert)) {
                add(ReviewItem)
            }
            add(DeactivateItem)
        }
    }

    /**
     * Exceeded limits win over account type: any account gets the limits disclaimer, BuyLimits and
     * the deletion row. Without exceeded limits, a non-private account gets ActivateAndBump, an
     * optional promotion action and the deletion row, and a private account gets only the deletion
     * row.
     */
    private suspend fun getDeactivatedMenu(advert: MyAdsItem): List<MenuItem2> {
        val retDeletionInfo = getDeletionInfo(advert)
        val limitsExceeded = getLimitsUseCase.isLimitsExceed(advert)

        return if (limitsExceeded || !accountInfo.accountType.isPrivate()) {
            if (limitsExceeded) {
                listOf(LimitsExceededDisclaimer, BuyLimits, retDeletionInfo)
            } else if (accountInfo.accountType.isPrivate()) {
                listOf(retDeletionInfo)
            } else {
                // listOfNotNull drops the promotion action when getPromotionAction returns null.
                listOfNotNull(ActivateAndBump, getPromotionAction(advert), retDeletionInfo)
            }
        } else {
            listOf(retDeletionInfo)
        }
    }

    /**
     * Deletable ads get DeleteItem. Other ads get ScheduledDeleteItem with the date split into
     * "05.03" and "14:30" for 5 March 14:30, or with both values null when no date is set.
     */
    private fun getDeletionInfo(advert: MyAdsItem): MenuItem2 {
        return if (advert.isCanBeDeleted) {
            DeleteItem
        } else {
            val deletionDate = advert.deletionDate
            val deletionDateString = if (null != deletionDate) {
                val dateString = DateTimeFormatter.ofPattern("dd.MM").format(deletionDate)
                val timeString = DateTimeFormatter.ofPattern("HH:mm").format(deletionDate)

                res.getFormattedString(R.string.myads_can_be_deleted_in, dateString, timeString)
            } else {
                null
            }
            ScheduledDeleteItem(deletionDate, deletionDateString)
        }
    }

    private fun getPromotionAction(advert: MyAdsItem): MenuItem2? {
        // Prolong takes priority when an ad could also be activated.
        return when {
            advert.isProlongEnabled -> {
                Prolong
            }
            advert.canBeActivated -> {
                ActivateNoBump
            }
            else -> {
                null
            }
        }
    }

    private suspend fun buildActions(advert: MyAdsItem): List<MenuItem2> {
        // This check runs before status, so even an ACTIVE ad with the flag gets only the
        // disclaimer, the profile and the deletion rows.
        if (advert.isSelfemployedInfoRequired) {
            return listOf(
                SelfemployedStatusDisclaimer, SelfemployedProfile,
                getDeletionInfo(advert)
            )
        }

        return when (advert.adStatus) {
            MyAdStatus.REFUSED -> {
                getRefusedMenu()
            }
            MyAdStatus.ACTIVE -> {
                buildMenu(advert)
            }
            MyAdStatus.PENDING_SLOT -> {
                /**
                 * Если мы пытаемся показать меню у сущности "Выставляется..."
                 * то в первую очередь мы выясняем есть ли у нас доступный лимит бесплатных или платных услуг.
                 * Если доступно по лимитам есть что-то одно, то показываем кнопку "Попытаться вывести на платную услугу"(или "бесплатную услугу")
                 * Если не доступно ничего, то показываем дисклеймер о превышении лимитов и кнопку покупки лимитов
                 */
                pendingSlotMenu(advert)
            }

            MyAdStatus.DEACTIVATED -> {
                getDeactivatedMenu(advert)
            }

            else -> {
                // Statuses without their own branch get an empty menu.
                listOf()
            }
        }
    }

    private suspend fun pendingSlotMenu(advert: MyAdsItem): List<MenuItem2> {

        // A null result and a null slotType both mean that no slot is available.
        val slotType = getLimitsUseCase.getLimitsSlotType(advert)?.slotType

        return if (slotType != null) {
            when (slotType) {
                SlotType.PAID -> listOf(PutInPaid)
                SlotType.FREE -> listOf(PutInFreeSlotItem)
            }
        } else {
            listOf(LimitsExceededDisclaimer, BuyLimits, getDeletionInfo(advert))
        }
    }

    private fun getRefusedMenu(): List<MenuItem2> {
        // No deletion date is computed for refused ads, so the scheduled item uses its defaults.
        return listOf(
            EditItem,
            ScheduledDeleteItem()
        )
    }

    suspend operator fun invoke(advert: MyAdsItem) = withContext(dispatchers.io) {
        val title = MenuTitle(res.getString(R.string.myads_add_management))
        // The list is copied to a mutable list because disclaimers are removed from it in place
        // below.
        val actions = buildActions(advert).toMutableList()
        // дисклеймеры показываются отдельно от действий
        val disclaimers = actions.filterIsInstance<DescribedAction>()
        // removeAll deletes by equality, so the remaining actions keep their original order.
        actions.removeAll(disclaimers)
        PromoVO(
            title,
            actions,
            disclaimers
        )
    }

    /**
     * This function does not suspend and does not depend on any ad, and its disclaimer list is
     * always empty.
     */
    fun getActionMenu(): PromoVO {
        return PromoVO(
            MenuTitle(res.getString(R.string.myads_add_management)), listOf(
                OpenDraft(EditButtonLocation.ACTION_MENU),
                DeleteDraftItem
            ),
            emptyList()
        )
    }

    private fun isProUpgradeAvailable(advert: MyAdsItem): Boolean {
        return accountInfo.accountType.isRegularPaidPro() && !advert.isBooking && !advert.isBumpBlocked
    }

    private fun isPrivateBonusEligible(advert: MyAdsItem): Boolean {
        // Private accounts qualify only for ads in category 13000.
        return accountInfo.accountType.isPrivate() && advert.category == 13000L
    }
}
