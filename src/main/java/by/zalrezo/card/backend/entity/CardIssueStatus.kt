package by.zalrezo.card.backend.entity

import enumvalue.BoundingBoxSource

enum class CardIssueStatus(override val value: String) : BoundingBoxSource {

    /**
     * CARDPENDING is sent as "card_pending", which is the same string CardStatus.PENDING uses.
     */
    FINISHED("finished"), CARDPENDING("card_pending"), AUTHORIZED("authorized"), ACTIVE("active"),
    FAILED("failed"), CANCELLED("cancelled")
}
