/*
 * Builds the management sheet for booking ads on the io dispatcher. invoke pairs a localized title
 * with an action list and a disclaimer list, each chosen by its own flag cascade over the same
 * MyAdsItem. Both cascades stop at the first true condition, so an ad gets at most one disclaimer
 * and one fixed set of actions.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.resources.R
import app.resources.StringProvider
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import app.vas.promo.TitleVO as MenuTitle

class GetBookingItemsUseCase(
        private val res: StringProvider,
        private val dispatchers: DispatcherProvider
) {


    suspend operator fun invoke(advert: MyAdsItem) = withContext(dispatchers.io) {
        PromoVO(
                MenuTitle(res.getString(R.string.myads_add_management)),
                buildActions(advert),
                getDisclaimers(advert)
        )
    }

    /**
     * Only the first true flag counts, so an ad that is both blocked and low on balance shows only
     * the blocked disclaimer; with no flag set the list is empty.
     */
    private fun getDisclaimers(advert: MyAdsItem): List<DescribedAction> {
        return when {
            advert.isBookingBlocked -> listOf(BookingBlockedDisclaimer)
            advert.isDeactivateFreePro -> listOf(BookingDeactivationDisclaimer)
            advert.isBookingLowAccountBalance -> listOf(LowAccountBalanceDisclaimer)
            advert.isBookingVerificationRequired -> listOf(VerificationRequiredDisclaimer)
            // The retry disclaimer applies only to DEACTIVATED ads; any other non-active ad
            // needing self-employed info falls through to the status disclaimer.
            advert.isSelfemployedRetryVerification && advert.adStatus == MyAdStatus.DEACTIVATED -> listOf(SelfemployedVerificationRetryDisclaimer)
            advert.isSelfemployedInfoRequired && advert.adStatus != MyAdStatus.ACTIVE -> listOf(SelfemployedStatusDisclaimer)
            advert.isReDeactivateNoCard -> listOf(NoCardProlongDisclaimer)
            advert.isBookingTariffRequired -> listOf(BookingActivationDisclaimer)
            else -> emptyList()
        }
    }

    private fun buildActions(advert: MyAdsItem): List<MenuItem2> {
        // дата удаления показывается только для подач, которые пока нельзя удалить
        val deletionDate = if (!advert.isCanBeDeleted) advert.deletionDate else null
        val deletionDateString = if (null != deletionDate) {
            // Example: a deletion moment of 5 March 14:30 gives "05.03" and "14:30" for the two
            // placeholders.
            val dateString = DateTimeFormatter.ofPattern("dd.MM").format(deletionDate)
            val timeString = DateTimeFormatter.ofPattern("HH:mm").format(deletionDate)

            res.getFormattedString(R.string.myads_can_be_deleted_in, dateString, timeString)
        } else {
            null
        }
        // For an ad that can already be deleted, both the date and the text are null here.
        val deletionInfo = ScheduledDeleteItem(deletionDate, deletionDateString)

        return when {
            advert.isBookingBlocked -> {
                listOf(BookingSupport, deletionInfo)
            }

            advert.isBookingLowAccountBalance -> {
                listOf(BookingAddBalance, deletionInfo)
            }

            advert.isBookingVerificationRequired -> {
                listOf(BookingSettings, deletionInfo)
            }

            advert.isSelfemployedRetryVerification && advert.adStatus == MyAdStatus.DEACTIVATED -> {
                listOf(SelfemployedProfile, deletionInfo)
            }

            (advert.isSelfemployedRetryVerification || advert.isSelfemployedInfoRequired) && advert.adStatus != MyAdStatus.ACTIVE -> {
                listOf(SelfemployedProfile, deletionInfo)
            }

            advert.isSelfemployedInfoRequired && advert.adStatus == MyAdStatus.ACTIVE -> {
                // An active ad needing self-employed info keeps its regular edit and deactivate
                // actions and gets no deletion row.
                listOf(InstallmentAction, EditItem, DeactivateItem)
            }

            advert.isReDeactivateNoCard -> {
                listOf(AddCard, deletionInfo)
            }

            else -> {
                // A booking ad with no action flag, including a tariff-required one, gets the
                // settings action.
                listOf(BookingSettings, deletionInfo)
            }
        }
    }
}
