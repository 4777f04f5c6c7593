package vasmodel

import by.zalrezo.vasapi.model.PaymentType

/**
 * Payment types that pay with a card the user has saved: they show that card's brand logo and are
 * hidden while the user has no saved cards.
 */
object PaymentTypeSets {

    private val savedCardTypes = setOf(
        PaymentType.CARD_TOKEN,
        PaymentType.CARD_TOKEN_INSTALLMENT,
        PaymentType.CARD_TOKEN_ZALREZO,
    )

    fun getTypes(): Set<PaymentType> = savedCardTypes
}
