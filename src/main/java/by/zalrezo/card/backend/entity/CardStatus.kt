package by.zalrezo.card.backend.entity

import enumvalue.BoundingBoxSource

enum class CardStatus(override val value: String) : BoundingBoxSource {

    /**
     * The wire strings differ from the constant names for PENDING and EXISTS.
     */
    CREATED("created"), PENDING("card_pending"), EXISTS("card_exists")
}
