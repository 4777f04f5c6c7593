/*
 * Turns a NewPaymentResponse into the PaymentsData shown by the payment widget. buildPaymentsData
 * keeps one payment per type group and may move a CARD_TOKEN payment to the front. It then drops
 * each payment whose type is null, that isPaymentHidden rejects, or that has no usable wallet
 * exchange rate, and formats the prices, title, profit text, promo codes and card logo and id of
 * every other payment. The kept items stay in response order, and the card count covers only cards
 * not flagged as Zalrezo cards.
 */
package payments.widget

import app.device.LocaleSource
import app.payment2.PaymentsData
import app.payment2.ProductPayment
import app.payment2.hasDiscountPrice
import app.resources.StringProvider
import app.vas.cardbrand.getLogoRes
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.Card
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewPayment
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import vasmodel.PaymentTypeSets
import promocode.PromoCode
import promocode.PromoCodeItem

class PaymentPresenter(
    private val resources: StringProvider,
    private val appLocale: LocaleSource,
    private val priceFormatter: PriceFormatter
) {

    /**
     * A null profit and an empty profit both give an empty string, and any other value is filled
     * into the payment_profit template; buildPaymentsData stores the result as discountPercent.
     */
    fun profitText(payment: NewPayment): String = (payment.profit ?: "")
        .takeIf { it.isNotEmpty() }
        ?.let { resources.getFormattedString(R.string.payment_profit, it) }
        .orEmpty()

    private fun paymentTitle(
        paymentType: PaymentType,
        cards: List<Card>,
        payment: NewPayment
    ) = when (paymentType) {
        PaymentType.CARD_CHEREPAHA,
        PaymentType.CARD_KARTAFUN,
        PaymentType.CARD_HALVA,
        PaymentType.CARD_KARTAPOKUPOK -> resources.getString(R.string.vas_installment_card)
        PaymentType.SMS -> resources.getString(R.string.vas_sms)
        PaymentType.CARD_TOKEN, PaymentType.CARD_TOKEN_INSTALLMENT -> {
            // Token payments always describe the first card that is not a Zalrezo card; with no such
            // card the title is empty.
            val card = cards.firstOrNull { it.isZalrezoCard != true }
            card?.number ?: ""
        }
        else -> payment.name.localizeString(appLocale) ?: ""
    }

    fun cardBrandInfo(
        payment: NewPayment,
        cards: List<Card>
    ): Pair<Int?, String?> {
        // This throws on a null type, and buildPaymentsData calls it only after checking that the
        // type is not null.
        val paymentType = payment.type!!

        val card: Card? = if (paymentType == PaymentType.CARD_TOKEN_ZALREZO) {
            // first throws when no Zalrezo card is present; isPaymentHidden hides CARD_TOKEN_ZALREZO
            // unless some card has type "zalrezo", and this relies on that card also being flagged
            // as a Zalrezo card.
            cards.first { cardInfo ->
                cardInfo.isZalrezoCard == true
            }
        } else {
            cards.firstOrNull { cardInfo ->
                cardInfo.isZalrezoCard != true
            }
        }

        val cardBrandLogo = card?.brand?.let { brand ->
            brand.getLogoRes()
        }

        // The logo is kept only for types in PaymentTypeSets.getTypes(), while the card id is
        // returned whenever a card was found, so a pair of null and an id is possible.
        val logo = cardBrandLogo?.takeIf {
            paymentType in PaymentTypeSets.getTypes()
        }

        return logo to card?.id
    }

    fun buildPaymentsData(paymentResponse: NewPaymentResponse, productID: String): PaymentsData {
        val payments = paymentResponse.payments

        // keeps the first payment of each payment type group
        val filteredPayment = payments
                .distinctBy { it.type?.group }
        // Reordering runs after deduplication, so only a CARD_TOKEN payment that survived
        // distinctBy can be moved, and all payments with a null type share one group, so at most
        // one of them remains.
        val sortedByInstallment = moveTokenCardFirst(filteredPayment)

        val cards = paymentResponse.meta?.cards.orEmpty()

        // The rate is null when the wallet, its exchange rate or a parsable number is missing, and
        // then the loop below drops every payment, whatever its type, leaving paymentItems empty.
        val rate = paymentResponse.meta?.wallet?.exchangeRate?.toFloatOrNull()

        val paymentsItems = mutableListOf<ProductPayment?>()

        sortedByInstallment.forEach { payment ->
            val paymentType = payment.type
            if (paymentType == null || isPaymentHidden(payment, cards) || rate == null) {
                paymentsItems.add(null)
            } else {
                val cardBrandData = cardBrandInfo(payment, cards)
                // A present originalPrice marks price as the discounted one: with originalPrice
                // "10" and price "8", discountedPrice is "8", originalPrice is "10", the displayed
                // label uses "8" and isDiscountPrice is true. Without originalPrice,
                // discountedPrice is null and price serves as the original.
                val discountedPrice = if (payment.originalPrice != null) payment.price else null
                val discountedPriceLabel = discountedPrice?.let {
                    priceFormatter.formatPrice(it, paymentType, rate)
                }

                val originalPrice = (payment.originalPrice ?: payment.price)
                val originalPriceLabel = priceFormatter.formatPrice(originalPrice, paymentType, rate)

                val promoCodes = payment.promocodes?.map { promoCode ->
                    PromoCodeItem(
                        promoPriceLabel = priceFormatter.formatPrice(
                            promoCode.promoPrice, paymentType, rate
                        ),
                        promoPrice = promoCode.promoPrice,
                        type = promoCode.type
                    )
                } ?: emptyList()

                val priceLabel = priceFormatter.formatPrice(
                    price = discountedPrice ?: originalPrice,
                    paymentType = paymentType,
                    bynToKufRatio = rate
                )

                val title = paymentTitle(paymentType, cards, payment)
                val profitText = profitText(payment)

                paymentsItems.add(
                    ProductPayment(
                        icon = cardBrandData.first,
                        title = title,
                        displayedPrice = priceLabel,
                        discountPrice = discountedPrice,
                        discountPriceFormatted = discountedPriceLabel,
                        originalPrice = originalPrice,
                        originalPriceFormatted = originalPriceLabel,
                        paymentType = paymentType,
                        discountPercent = profitText,
                        productID = productID,
                        cardId = cardBrandData.second,
                        promocodeItem = promoCodes,
                        isDiscountPrice = discountedPrice != null
                    )
                )
            }
        }

        // The nulls added above only mark dropped payments, and removing them keeps the order of
        // the rest.
        val filteredBillingTypes = paymentsItems.filterNotNull()

        val discountEnabled = filteredBillingTypes.hasDiscountPrice()

        val promoCodes = paymentResponse.promocodes.map { promoInfo ->
            PromoCode(promoInfo.type, promoInfo.percent, promoInfo.dateTo)
        }

        return PaymentsData(
            paymentItems = filteredBillingTypes,
            availableCardsCount = cards.count { card ->
                card.isZalrezoCard != true
            },
            showDiscountMessage = discountEnabled,
            promocodes = promoCodes
        )
    }

    /**
     * For example, [SMS, CARD_TOKEN_ZALREZO, CARD_TOKEN] becomes [CARD_TOKEN, SMS,
     * CARD_TOKEN_ZALREZO], and the input list itself is never modified because the work is done on
     * a copy.
     */
    private fun moveTokenCardFirst(paymentsList: List<NewPayment>): List<NewPayment> {
        val list = paymentsList.toMutableList()
        val zalrezoCardExist = paymentsList.any { payment ->
            payment.type == PaymentType.CARD_TOKEN_ZALREZO
        }
        if (zalrezoCardExist) {
            // Runs only when a Zalrezo token payment exists, and moves the first regular CARD_TOKEN
            // payment to the front. An index of 0 means it is already first, and -1 means there is
            // none; both leave the list unchanged.
            val moveItem = paymentsList.firstOrNull { it.type == PaymentType.CARD_TOKEN }
            val indexZalrezoCard = list.indexOf(moveItem)
            if (indexZalrezoCard > 0) {
                val zalrezoCard = list[indexZalrezoCard]
                list.removeAt(indexZalrezoCard)
                list.add(0, zalrezoCard)
            }
        }
        return list
    }

    /**
     * CARD_TOKEN needs a card of type "debit" and CARD_TOKEN_ZALREZO needs a card of type
     * "zalrezo"; otherwise the payment is hidden only when its type is in
     * PaymentTypeSets.getTypes() and there are no cards at all.
     */
    private fun isPaymentHidden(payment: NewPayment, cards: List<Card>): Boolean {
        val cardsSize = cards.size
        val type = payment.type
        if (type == PaymentType.CARD_TOKEN) {
            val creditCardExist = cards.map { it.type }.contains("debit")
            if (!creditCardExist) return true
        }

        if (type == PaymentType.CARD_TOKEN_ZALREZO) {
            val creditCardExist = cards.map { it.type }.contains("zalrezo")
            if (!creditCardExist) return true
        }

        return (type in PaymentTypeSets.getTypes() && cardsSize == 0)
    }
}
