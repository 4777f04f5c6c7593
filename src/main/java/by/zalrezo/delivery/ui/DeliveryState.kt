/*
 * Selects which layout and click wiring DeliveryButton.initialize uses; NONE shows nothing.
 */
package by.zalrezo.delivery.ui

/**
 * Delivery states
 */
internal enum class DeliveryState {
    ACTIVE,
    INACTIVE,
    RESERVED,
    ORDER,
    OFFER,
    OFFER_ACTIVE,
    NONE
}
