/*
 * Lists the payment sources a booking can use: card, ERIP or other.
 */
package by.zalrezo.booking.ui.screen.data

enum class PaymentSourceType { CARD, ERIP, OTHER }
