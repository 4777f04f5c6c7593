/*
 * Converts stored cards to PaymentCard one for one, in the same order; an empty list gives an
 * empty list.
 */
package solranor.support

import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.mycardsapi.datasource.model.Card

object PaymentCardMapper {
    fun List<Card>.mapCards(): List<PaymentCard> {
        // Fields are passed by position, so their order must match PaymentCard's constructor.
        return map { card ->
            PaymentCard(
                card.id,
                card.brand,
                card.number,
                card.isExpired,
                card.isZalrezoCard,
            )
        }
    }
}
