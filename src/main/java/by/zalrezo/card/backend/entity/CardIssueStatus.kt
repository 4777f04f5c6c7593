/*
 * Lists the six card-issue states; CARDPENDING carries the string "card_pending" rather than its
 * own name.
 */
package by.zalrezo.card.backend.entity

import common.ValueProvider

enum class CardIssueStatus(override val value: String) : ValueProvider {

    FINISHED("finished"), CARDPENDING("card_pending"), AUTHORIZED("authorized"), ACTIVE("active"),
    FAILED("failed"), CANCELLED("cancelled")
}
