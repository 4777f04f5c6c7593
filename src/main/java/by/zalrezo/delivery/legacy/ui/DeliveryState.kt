/*
 * Enumerates the seven states that DeliveryButton.initialize maps to widgets.
 */
package by.zalrezo.delivery.legacy.ui

enum class DeliveryState { ACTIVE, INACTIVE, RESERVED, ORDER, OFFER, OFFER_ACTIVE, NONE }
