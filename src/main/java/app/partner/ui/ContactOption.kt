/*
 * Closed set of contact channels; each variant is a data class holding one string with a default.
 */
package app.partner.ui

sealed interface ContactOption {

    data class Phone(
        val phone: String = "+10000000000"
    ) : ContactOption

    data class Email(
        val email: String = "sales@company.example"
    ) : ContactOption

    data class Viber(
        val viber: String = "https://invite.viber.com/?g2=INVITE_CODE&lang=ru"
    ) : ContactOption
}
