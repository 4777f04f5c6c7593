/*
 * Turns an optional DeliveryStatus into values for display: three formatted price strings, an
 * availability flag and a DeliveryState. Every property is computed again on each read from
 * deliveryStatus. When the status is null, each falls back to an empty string, false or NONE. The
 * state also depends on whether the account's ad is a company ad.
 */
package by.zalrezo.delivery.legacy.integrations

import by.zalrezo.delivery.legacy.model.OfferState
import by.zalrezo.delivery.legacy.model.av.ParticipantType
import by.zalrezo.delivery.legacy.ui.DeliveryState
import app.account.AccountInfo
import app.delivery4.DeliveryStatus

/**
 * A class that contains the logic behind delivery availability
 */
class AdDeliveryInfo(
    private val accountInfo: AccountInfo,
    val deliveryStatus: DeliveryStatus?
) {

    val statusTitle: String
        get() = deliveryStatus?.belPostPriceFormatted.orEmpty()

    val statusSubtitle: String
        get() = deliveryStatus?.bestPostPriceFormatted.orEmpty()

    val statusDetails: String
        get() = deliveryStatus?.euroPostPriceFormatted.orEmpty()

    val isAvailable: Boolean
        get() = deliveryStatus?.lanvoMexEnabled ?: false

    /**
     * Branch order matters: the first seller check must run before the general seller branch, so a
     * seller with a null or empty offer id gets NONE even when an order is active.
     */
    val deliveryState: DeliveryState
        get() = deliveryStatus?.let { status ->
            when {
                status.participantType == ParticipantType.SELLER && status.offer?.id.isNullOrEmpty() ->
                    DeliveryState.NONE

                status.participantType == ParticipantType.BUYER ->
                    DeliveryState.ORDER

                status.participantType == ParticipantType.SELLER -> {
                    val order = status.order
                    if (order != null && order.isActive) {
                        DeliveryState.OFFER_ACTIVE
                    } else {
                        if (status.offer?.state == OfferState.DEACTIVATED_BY_SELLER) {
                            DeliveryState.NONE
                        } else if (status.offer?.state == OfferState.DEACTIVATED_BY_ORDER) {
                            DeliveryState.NONE
                        } else {
                            DeliveryState.OFFER
                        }
                    }

                }
                else -> {

                    // Neither seller nor buyer: an active order wins over the offer. An active
                    // offer gives ACTIVE for a non-company ad and INACTIVE for a company ad.
                    val order = status.order
                    if (order != null && order.isActive) {
                        DeliveryState.RESERVED
                    } else {
                        if (status.offer != null && status.offer?.isActive == true) {
                            if (!accountInfo.isCompanyAd) DeliveryState.ACTIVE else DeliveryState.INACTIVE
                        } else {
                            DeliveryState.NONE
                        }
                    }
                }
            }
        } ?: DeliveryState.NONE

    fun hasDeliveryStatus() = deliveryStatus != null

}
