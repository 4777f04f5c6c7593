/*
 * Declares callbacks that a host implements to navigate to a category, to a page or purchase flow
 * for a VasType, and to a payment-method list. The view layer calls them instead of starting
 * screens itself.
 */
package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType

interface VasNavigationCallbacks {

  fun openCategory(category: String)

  /**
   * The nullable parameters let callers omit the ad, origin, count or category. The Boolean flags
   * toggle page features.
   */
  fun openVasPage(
    vasType: VasType,
    adId: Long?,
    comesFrom: ComesFrom?,
    isDeliveryEnabled: Boolean,
    showBookingFreePeriodView: Boolean,
    similarAdsCount: Long?,
    category: String?,
    showBookingCommissionDisclaimer: Boolean,
  )

  fun openVasPurchase(
    adId: Long?,
    productId: String?,
    productName: String?,
    vasType: VasType,
    vasSubtype: String?,
    similarAdsCount: Long?,
    isDeliveryEnabled: Boolean,
    comesFrom: ComesFrom?,
    category: String?,
    showBookingCommissionDisclaimer: Boolean,
  )

  /**
   * Takes the card list, the payment method names, the amount, ballBack, a pay-required flag and
   * the ad view id.
   */
  fun showPaymentMethods(listPaymentCard: List<PaymentCard>, paymentsMethod: List<String>, amount: Int, ballBack: Int, isNeedPay: Boolean, adViewId: Long)

}
