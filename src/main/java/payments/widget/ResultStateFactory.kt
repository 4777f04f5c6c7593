/*
 * Chooses what the screen shows after a payment, either a simple confirmation or an upsell offer.
 * buildResult falls back to the simple state when the upsell is turned off, no upsell data is
 * given, the VAS type is null or the flow came from ad insertion. Otherwise buildUpSellResult
 * offers VIP after a highlight or ribbon purchase and highlight after any other type. Both paths
 * take their button label from nextActionText and carry a PaymentUpSaleSimpleData.
 */
package payments.widget

import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PaymentUpSaleSimpleData
import app.payment2.PaymentUpSaleState
import app.resources.StringProvider
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAdInsertion
import by.zalrezo.mediator.api.vas.isMyAdsOwned
import by.zalrezo.mediator.api.vas.isVasTransactionHistory
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.v2endpoints.model.NewUpSell

class ResultStateFactory(
    private val priceFormatter: PriceFormatter,
    private val resourcesProvider: StringProvider
) {

    /**
     * The checks run in order, so a source that counts as owned ads gets the proceed label even if
     * it also matches transaction history.
     */
    fun nextActionText(comesFrom: ComesFrom?): Int =
        if (comesFrom.isMyAdsOwned()) {
            R.string.vas_proceed_payments
        } else if (comesFrom.isVasTransactionHistory()) {
            R.string.vas_go_to_vas_history
        } else {
            R.string.vas_go_to_my_adds
        }

    fun buildSimpleResult(
        paymentInfo: PaymentInfo2,
        smsPayment: Boolean
    ): PaymentUpSaleState.Simple {
        val type = paymentInfo.vasType

        // The SMS check comes first, so an SMS payment shows the SMS image whatever its VAS type.
        val image = when {
            smsPayment -> R.drawable.payments_ic_confirm_sms
            type == VasType.BUMP -> R.drawable.payments_ic_successful_bump
            type == VasType.RIBBON -> R.drawable.payments_ic_successful_ribbon
            type == VasType.HIGHLIGHT -> R.drawable.payments_ic_successful_highlight
            type == VasType.VIP -> R.drawable.payments_ic_successful_vip
            type == VasType.VAS_PACKAGES -> R.drawable.payments_ic_successful_package
            else -> R.drawable.payments_ic_successful_default
        }

        val title = if (smsPayment) {
            R.string.vas_i_have_paid
        } else {
            R.string.vas_payment_was_successful
        }
        val subTitle = when {
            type == VasType.WALLET -> R.string.vas_promote_your_ads
            smsPayment -> R.string.vas_after_receiving_payment
            else -> R.string.vas_we_will_send_you_email
        }
        val nextAction = nextActionText(paymentInfo.comesFrom)

        return PaymentUpSaleState.Simple(
            PaymentUpSaleSimpleData(
                successImage = image,
                bodyTextRes = subTitle,
                buttonTextRes = nextAction,
                titleTextRes = title,
                vasType = type
            )
        )
    }

    fun buildUpSellResult(
        paymentInfo: PaymentInfo2,
        upSale: NewUpSell
    ): PaymentUpSaleState.UpSale {
            // For example, RIBBON leads to a VIP offer, and BUMP or VIP lead to a HIGHLIGHT offer.
            val type = when (paymentInfo.vasType) {
                in listOf(VasType.HIGHLIGHT, VasType.RIBBON) -> VasType.VIP
                else -> VasType.HIGHLIGHT
            }

            // A null or empty URL falls back to a drawable resource id, so the value is either the
            // URL string or that id.
            val upSellImage = upSale.adInfo.imageUrl
                .takeIf { !it.isNullOrEmpty() }
                ?: R.drawable.payments_ic_ad_placeholder

            val upSellTitle = upSale.adInfo.subject ?: ""
            val upSellDescription = priceFormatter.formatRubles(upSale.gateway.price)
            val upSellAdId = upSale.product.id

            val subTitle = R.string.vas_we_will_send_you_email
            val nextAction = nextActionText(paymentInfo.comesFrom)

            // vasType is not passed here, unlike in buildSimpleResult, so it keeps its default
            // value.
            val result = PaymentUpSaleSimpleData(
                successImage = R.drawable.payments_ic_successful_default,
                bodyTextRes = subTitle,
                buttonTextRes = nextAction,
                titleTextRes = R.string.vas_payment_was_successful
            )

            val mainTitle: String
            val actionText: String
            val isVip: Boolean

            // isVip is true exactly when the offered type is VIP, and it selects the VIP title and
            // button texts.
            if (type == VasType.HIGHLIGHT) {
                mainTitle = resourcesProvider.getString(R.string.vas_make_your_ads_more_noticable)
                actionText = resourcesProvider.getString(R.string.vas_highlight_with_color)
                isVip = false
            } else {
                mainTitle = resourcesProvider.getString(R.string.vas_pin_your_asd_in_the_best_position)
                actionText = resourcesProvider.getString(R.string.vas_vip_pin)
                isVip = true
            }

            return PaymentUpSaleState.UpSale(
                upSaleTitle = mainTitle,
                isVip = isVip,
                upSaleButtonText = actionText,
                upSaleImageUrl = upSellImage,
                upSaleAdvertTitle = upSellTitle,
                upSaleAdvertPrice = upSellDescription,
                upSaleType = type,
                upSaleProductID = upSellAdId,
                simpleData = result
            )
    }

    fun buildResult(
        upSale: NewUpSell?,
        paymentInfo: PaymentInfo2,
        shouldShowUpSale: Boolean,
        smsPayment: Boolean
    ): PaymentUpSaleState {
        // Ad-insertion flows and calls with a null VAS type always get the simple result, even
        // when upsell data is given.
        return if (!shouldShowUpSale || upSale == null
            || paymentInfo.vasType == null || paymentInfo.comesFrom.isAdInsertion()
        ) {
            buildSimpleResult(paymentInfo, smsPayment)
        } else {
            buildUpSellResult(paymentInfo, upSale)
        }
    }
}
