/*
 * Assembles the ordered list of screen states for a card payment screen from a payment response.
 * buildItems picks the token payment type from the installment flag, finds that payment and
 * formats its price with any promocode held in the promocode state. It loads the card list once
 * and passes that same list to each helper, so the sections agree with each other. The helpers
 * append to one list in a fixed order: price, saved cards, add-new-card, installment cards, fee
 * info, then installment details.
 */
package by.zalrezo.paymentsapi.usecase

import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import app.icons3.cardIcon
import payments.widget.PaymentCardMapper
import payments.widget.PaymentLookup
import payments.widget.PriceFormatter
import icons.IconDefaults
import icons.IconHolderB
import app.device.LocaleSource
import app.payment2.CardItem
import app.payment2.PaymentScreenState
import app.payment2.PromocodeState
import app.icons.PercentIcon
import paymentdescription.PaymentDescriptionFactory
import app.resources.StringProvider

internal class PaymentItemsBuilder(
    private val cardsFormatter: PaymentCardMapper,
    private val priceFormatter: PriceFormatter,
    private val paymentResponseFormatter: PaymentLookup,
    private val resourcesProvider: StringProvider,
    private val paymentAdditionalDataProvider: PromocodeState,
    private val appLocale: LocaleSource,
) {

    fun buildItems(
        paymentResponse: NewPaymentResponse,
        isInstallmentCards: Boolean,
        forceEmptyCards: Boolean
    ): List<PaymentScreenState> {
        // Only the installment flag selects the payment type; forceEmptyCards affects the card
        // list alone.
        val paymentType = if (isInstallmentCards) PaymentType.CARD_TOKEN_INSTALLMENT else PaymentType.CARD_TOKEN
        val payment = paymentResponseFormatter.findPayment(paymentResponse, paymentType)
        // Null when no promocode item is held, and the description is then created without one.
        val promocode = paymentAdditionalDataProvider.promocodeItem?.code
        val price = priceFormatter.formatRubles(PaymentDescriptionFactory.create(payment, promocode))
        val cardItems = cardsFormatter.getCards(paymentResponse, isInstallmentCards, forceEmptyCards)
        // The order of these calls is the order the items appear; a helper with nothing to add
        // leaves the list unchanged.
        return buildList {
            add(PaymentScreenState.Price(price))
            addCardsSection(this, cardItems)
            addNewCardItem(this, isInstallmentCards, cardItems)
            addCardItems(this, paymentResponse, isInstallmentCards, cardItems)
            addFeeInfoItem(this, isInstallmentCards)
            addInstallmentInfoItem(this, isInstallmentCards)
        }
    }

    private fun addNewCardItem(items: MutableList<PaymentScreenState>, isInstallmentCards: Boolean, cards: List<CardItem>) {
        // In the installment flow with no cards the add-new-card item is left out; in the regular
        // flow it is added even when there are no cards.
        if (isInstallmentCards && cards.isEmpty()) return
        items.add(PaymentScreenState.AddNewCard(resourcesProvider.getString(R.string.vas_pay_new_card), false))
    }

    private fun addCardsSection(items: MutableList<PaymentScreenState>, cards: List<CardItem>) {
        // An empty list adds no ActiveCards item at all, rather than an empty section.
        if (cards.isEmpty()) return
        // Cards that report isZalrezoCard are dropped from what is shown, but the pay-button check
        // on the next line still looks at the full list.
        val filteredCards = cards.filter { item -> !item.card.isZalrezoCard }
        val showPayButton = cards.any { item -> !item.isExpired }

        items.add(PaymentScreenState.ActiveCards(filteredCards, showPayButton))
    }

    private fun addFeeInfoItem(items: MutableList<PaymentScreenState>, isInstallmentCards: Boolean) {
        // Text and icon switch on the same flag: installment gets the no-fee text with a percent
        // icon, otherwise the card-only notice with a card icon.
        val text = if (isInstallmentCards) R.string.vas_pay_no_fee else R.string.vas_only_belarus_card
        val icon = if (isInstallmentCards) IconDefaults.PercentIcon else IconHolderB.Sharp.cardIcon
        items.add(PaymentScreenState.Info(resourcesProvider.getString(text), icon))
    }

    private fun addInstallmentInfoItem(items: MutableList<PaymentScreenState>, isInstallmentCards: Boolean) {
        if (isInstallmentCards) {
            items.add(PaymentScreenState.InstallmentDetailsInfo)
        }
    }

    private fun addCardItems(
        items: MutableList<PaymentScreenState>,
        paymentResponse: NewPaymentResponse,
        isInstallmentCards: Boolean,
        installmentCards: List<CardItem>
    ) {
        // Each payment method the mapper returns becomes one InstallmentCard item; whether any
        // come back is up to the mapper, given the flag and the card list.
        cardsFormatter.getPaymentMethodsIfNeeded(paymentResponse, appLocale, isInstallmentCards, installmentCards).forEach { card ->
            items.add(PaymentScreenState.InstallmentCard(card))
        }
    }
}
