/*
 * Lists the card states; PENDING and EXISTS carry "card_" prefixed strings.
 */
package by.zalrezo.card.backend.entity

import common.ValueProvider

enum class CardStatus(override val value: String) : ValueProvider {

    CREATED("created"), PENDING("card_pending"), EXISTS("card_exists")
}
