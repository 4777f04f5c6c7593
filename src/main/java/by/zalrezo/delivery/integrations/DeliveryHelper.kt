/*
 * Works out which delivery UI state an ad shows from an optional DeliveryStatus given at
 * construction and the current account type. The status never changes for one helper, so a new
 * status needs a new helper, while the account type is read again on each call that reaches the
 * active-offer branch.
 */
package by.zalrezo.delivery.integrations

import by.zalrezo.delivery.model.OfferState.DEACTIVATED_BY_ORDER
import by.zalrezo.delivery.model.OfferState.DEACTIVATED_BY_SELLER
import by.zalrezo.delivery.model.av.DeliveryStatus
import by.zalrezo.delivery.model.av.ParticipantType
import by.zalrezo.delivery.ui.DeliveryState
import by.zalrezo.delivery.ui.DeliveryState.*
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.userinfo.backend.entity.AccountType

internal class DeliveryHelper(
        private val accountInfoProvider: AccountInfoProvider,
        val deliveryStatus: DeliveryStatus?
) {

    /**
     * True whenever a status was supplied, even when getDeliveryState still returns NONE for it.
     */
    fun hasDelivery(): Boolean {
        return deliveryStatus != null
    }

    fun getDeliveryState(): DeliveryState {
        // Checks run in this order: a null status gives NONE, a BUYER always gets ORDER, a SELLER
        // uses the seller rules, and only other participant types reach the final when.
        return if (deliveryStatus == null) NONE
        else {
            // Participant is buyer
            if (deliveryStatus.participantType == ParticipantType.BUYER) return ORDER

            // Participant is seller
            if (deliveryStatus.participantType == ParticipantType.SELLER) return when {
                // An active order wins over the offer state: an active order with an offer
                // DEACTIVATED_BY_SELLER still yields OFFER_ACTIVE.
                deliveryStatus.order?.isActive == true                      -> OFFER_ACTIVE
                deliveryStatus.offer?.state == DEACTIVATED_BY_SELLER          -> NONE
                deliveryStatus.offer?.state == DEACTIVATED_BY_ORDER           -> NONE
                else                                                           ->OFFER
            }

            // Participant can be anyone
            return when {
                // For participants who are neither buyer nor seller, an active order gives
                // RESERVED before the offer is looked at.
                deliveryStatus.order?.isActive == true                          -> RESERVED
                // An offer counts only when it is present and active. Then a PRI account gives
                // ACTIVE and any other account type gives INACTIVE.
                deliveryStatus.offer != null && deliveryStatus.offer.isActive   ->
                    if (accountInfoProvider.provideAccountType() == AccountType.PRI) {
                        ACTIVE
                    } else {
                        INACTIVE
                    }
                else                                                              -> NONE
            }
        }
    }
}
