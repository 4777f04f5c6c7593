/*
 * Builds card and installment-method list items from payment data, using the injected Clock for
 * expiry checks. Saved cards come either from a PaymentCard list or from the response meta,
 * filtered by whether installment cards are wanted. Installment methods come from the response
 * payments, each matched to a meta installment entry by lowercase type name.
 * getPaymentMethodsIfNeeded asks for those methods only when installment cards are wanted but none
 * were found.
 */
package payments.widget

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.vasapi.model.Card
import by.zalrezo.vasapi.model.CardBrand
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.v2endpoints.model.NewPayment
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import app.vas.cardbrand.getLogoRes
import app.device.LocaleSource
import logging.ErrorLogger
import app.payment2.CardItem
import app.payment2.InstallmentCardItem
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

class PaymentCardMapper(
    private val clock: Clock
) {
    fun toCardItems(
        cards: List<PaymentCard>
    ): List<CardItem> {
        // Cards flagged isZalrezoCard are dropped, and so are cards whose brand matches no CardBrand
        // name (case-insensitive). Cards from this list are never marked expired.
        return cards.filterNot { it.isZalrezoCard }.mapNotNull { card ->
            CardBrand.values().firstOrNull { it.name.equals(card.brand.orEmpty(), ignoreCase = true) }?.let {
                CardItem(
                    cardLogo = it.getLogoRes(),
                    cardNumber = card.cardNumber.orEmpty(),
                    card = Card(id = card.id.orEmpty()),
                    isExpired = false
                )
            }
        }
    }

    /**
     * Returns the logo resource of the CardBrand whose name matches case-insensitively, or null if
     * none matches.
     */
    fun getBrandId(brandName: String): Int? {
        return CardBrand.values().firstOrNull {
            it.name.equals(brandName, ignoreCase = true)
        }?.let {
            it.getLogoRes()
        }
    }

    fun getPaymentMethods(
        paymentResponse: NewPaymentResponse,
        appLocale: LocaleSource
    ): List<InstallmentCardItem> {

        println("meta - ${paymentResponse.meta}")

        // With no meta, this list is empty, so no payment can match and the result is empty.
        val installmentCards = paymentResponse.meta?.installments.orEmpty()

        return paymentResponse.payments
            .filter {
                // Only these four installment types are kept, ordered by their type order before
                // matching.
                listOf(
                    PaymentType.CARD_HALVA,
                    PaymentType.CARD_KARTAFUN,
                    PaymentType.CARD_KARTAPOKUPOK,
                    PaymentType.CARD_CHEREPAHA
                ).contains(it.type)
            }
            .sortedWith(PaymentOrderComparator())
            .mapNotNull { payment ->
                val size = installmentCards.size
                println("Payment start - $payment, $size")
            installmentCards.map{it.name}.let{
                ErrorLogger.log("PAYMENT START - ${payment.type?.name?.lowercase(Locale.ROOT)}, $it")
            }
            installmentCards.find{
                ErrorLogger.log("PAYMENT START- ${it.name}")
                println("installment card check- ${it.name} - ${payment.type?.name?.lowercase(Locale.ROOT)}")
                // The installment name must equal the enum name lowercased with Locale.ROOT, e.g.
                // type CARD_HALVA matches only "card_halva"; the lambda logs for each entry
                // checked until the first match.
                it.name == payment.type?.name?.lowercase(Locale.ROOT)
            }?.let { installmentCard ->
                    println("installment card - $installmentCard")
                    ErrorLogger.log("PAYMENT - inst card")

                    // A matched payment is still dropped when its name has no localized value for
                    // the locale or its type is null.
                    val name = payment.name.localizeString(appLocale) ?: return@let null
                    println("name card - $name")
                    ErrorLogger.log("PAYMENT - name")
                    val type = payment.type ?: return@let null
                    println("type card - $type")
                InstallmentCardItem(name, installmentCard.icon, type)
                }
            }
    }

    fun getPaymentMethodsIfNeeded(
        paymentResponse: NewPaymentResponse,
        appLocale: LocaleSource,
        isInstallmentCards: Boolean,
        installmentCards: List<CardItem>
    ): List<InstallmentCardItem> {
        // Returns installment methods only when installment cards are requested and the given card
        // list is empty; otherwise the result is empty.
        return if (isInstallmentCards && installmentCards.isEmpty()) {
            getPaymentMethods(paymentResponse, appLocale)
        } else {
            emptyList()
        }
    }

    fun getCards(
        paymentResponse: NewPaymentResponse,
        isInstallmentCards: Boolean,
        forceEmptyCards: Boolean,
    ): List<CardItem> {
        // forceEmptyCards, or missing meta or cards, gives an empty list; a card is kept only if
        // its isInstallment flag equals isInstallmentCards.
        return paymentResponse.meta?.cards?.takeIf { !forceEmptyCards }?.mapNotNull { card ->
            if (card.isInstallment != isInstallmentCards) return@mapNotNull null
            val brand = card.brand?.let { it.getLogoRes() }
            val number = card.number
            val isExpired = isExpired(card.expiration)
            // A card whose brand gives no logo is logged and left out.
            if (brand == null) {
                ErrorLogger.log("cardLogo for $card == null")
                return@mapNotNull null
            }
            CardItem(brand, number, card, isExpired)
        }.orEmpty()
    }

    // Expiration is "month/year"; anything not split into exactly two parts counts as not expired
    fun isExpired(expiration: String): Boolean {
        // A part that is not a number makes toInt throw NumberFormatException before the size
        // check runs.
        val parts = expiration.split("/").map { it.toInt() }
        if (parts.size != 2) return false
        val month = parts.first()
        val year = parts.last()
        val now = LocalDateTime.now(clock).toLocalDate()
        // The date is the first day of the expiry month, e.g. "3/2024" gives 2024-03-01, so on
        // 2024-03-15 the card counts as expired; a month outside 1..12 makes LocalDate.of throw.
        val expirationDate = LocalDate.of(year, month, 1)
        return now > expirationDate
    }

    /**
     * Sorts ascending by type order; compareValues places a null order before any value.
     */
    class PaymentOrderComparator : Comparator<NewPayment> {
        override fun compare(first: NewPayment, second: NewPayment): Int {
            return compareValues(first.type?.order, second.type?.order)
        }
    }
}
