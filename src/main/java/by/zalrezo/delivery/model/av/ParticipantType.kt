package by.zalrezo.delivery.model.av

/**
 * NONE is also the fallback for any participant string the response mapping does not recognise.
 */
enum class ParticipantType {
    /**
     * User is the one who buys the item for delivery
     */
    BUYER,

    /**
     * User is the one who offers the item for delivery
     */
    SELLER,

    /**
     * Participant of delivery is unknown
     */
    NONE
}
