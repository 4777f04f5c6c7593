/*
 * Builds the payments-and-delivery block of an ad view from the seller's user info, but only for
 * the partner and magazine manager or supervisor account types listed here. Delivery methods
 * become icon-and-text entries and payment methods become text entries. The shop delivery
 * description is passed through unchanged.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userinfo.backend.entity.AccountType
import by.zalrezo.userinfo.backend.entity.DeliveryMethod

open class UserDeliveryMapper {
    val accountTypes = listOf(
        AccountType.PARTNER_MANAGER,
        AccountType.PARTNER_SUPERVISOR,
        AccountType.MAGAZINE_MANAGER,
        AccountType.MAGAZINE_SUPERVISOR
    )

    open suspend fun getDeliveryInfo(userInfo: UserInfoRepository.UserInfoModel?): AdViewItem.PaymentsAndDelivery? {
        userInfo?.accountType?.let {
            // A null userInfo, a null account type or any other account type falls through to the
            // final null.
            if (it in accountTypes) {
                val deliveries = userInfo.deliveryMethods?.map {
                    it.toDeliveryOption()
                }
                val deliveryInfo = userInfo.shopDeliveryDescription
                val pays = userInfo.shopPaymentMethods?.map {
                    AdViewItem.PaymentsAndDelivery.PaymentMethod(it.text)
                }
                // Null comes back only when all three parts are null or empty. Otherwise missing
                // lists become empty lists, and the description may still be null.
                return if (deliveries.isNullOrEmpty() && pays.isNullOrEmpty() && deliveryInfo.isNullOrEmpty()) {
                    null
                } else {
                    AdViewItem.PaymentsAndDelivery(
                        deliveries ?: emptyList(),
                        pays ?: emptyList(),
                        deliveryInfo
                    )
                }
            }
        }
        return null
    }

    private fun DeliveryMethod.toDeliveryOption(): AdViewItem.PaymentsAndDelivery.DeliveryMethod {
        // The icon depends on the method, and the text comes from the method's own text property.
        return AdViewItem.PaymentsAndDelivery.DeliveryMethod(
            when (this) {
                DeliveryMethod.COURIER -> R.drawable.adview_ic_human
                DeliveryMethod.FREE -> R.drawable.adview_ic_stars
                DeliveryMethod.POINT -> R.drawable.adview_ic_pickup_point
                // POST and SELF share the parcel icon.
                DeliveryMethod.POST -> R.drawable.adview_ic_parcel
                DeliveryMethod.SELF -> R.drawable.adview_ic_parcel
            },
            text = text
        )
    }
}
