/*
 * Splits a string of at least 12 characters at fixed offsets into +XXX XX XXX-XX-XX, or a masked
 * form keeping only the first three and last two; shorter input returns unchanged, characters past
 * the twelfth are dropped.
 */
package app.format2

/**
 * Phone number formatter
 * Single responsibility: phone formatting
 */
object PhoneFormatter {

    fun formatPhone(phone: String): String {
        if (phone.length < 12) return phone
        return String.format("+%s %s %s-%s-%s",
            phone.slice(0..2),
            phone.slice(3..4),
            phone.slice(5..7),
            phone.slice(8..9),
            phone.slice(10..11)
        )
    }

    fun formatMaskedPhone(phone: String): String {
        if (phone.length < 12) return phone
        return String.format("+%s ** ***-**-%s",
            phone.slice(0..2),
            phone.slice(10..11)
        )
    }
}
