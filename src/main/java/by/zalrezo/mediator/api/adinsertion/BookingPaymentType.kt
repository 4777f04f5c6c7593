/*
 * Three booking payment choices, held as plain enum constants with no data.
 */
package by.zalrezo.mediator.api.adinsertion

enum class BookingPaymentType {
    CARD,
    ERIP,
    ADD_CARD
}
