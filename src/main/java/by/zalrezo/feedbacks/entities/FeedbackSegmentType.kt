/*
 * Lists the segment kinds a feedback can have, each tied to a string value, and groups them
 * through two derived flags.
 */
package by.zalrezo.feedbacks.entities

import common.ValueProvider

/**
 * Each constant carries the string in value, which satisfies ValueProvider.
 */
enum class FeedbackSegmentType(override val value: String) : ValueProvider {
    REGULAR(""),
    EDIT(""),

    BOOKING_ARCHIVED("booking-archived"),
    BOOKING_CANCELLED("booking-cancelled"),

    MARKET("market"),
    CLASSIFIED("classified"),
    DELIVERY("delivery"),
    CLASSIFIED_BUYER("classified-buyer"),
    DEAL_FAILED("deal-failed"),
    SELLER_NOT_RESPOND("seller-not-respond");

    /**
     * Both flags build a fresh list on each access; only the two booking constants count as
     * booking.
     */
    val isBooking: Boolean
            get() = this in listOf(BOOKING_ARCHIVED, BOOKING_CANCELLED)

    /**
     * True for exactly CLASSIFIED_BUYER, REGULAR and CLASSIFIED.
     */
    val isRateEnabled: Boolean
            get() = this in listOf(CLASSIFIED_BUYER, REGULAR, CLASSIFIED)
}
