/*
 * Splits a string of at least twelve characters into a "+country (code) xxx-xx-xx" layout; shorter
 * strings are returned unchanged.
 */
package by.zalrezo.re.core.formatter

object PhoneFormatter {

    private const val PATTERN = "+%s (%s) %s-%s-%s"

    fun formatPhone(phone: String): String {
        if (phone.length < 12) {
            return phone
        }
        // Characters past index 11 are dropped, e.g. "123456789012" becomes "+123 (45) 678-90-12".
        val countryCode = phone.substring(0..2)
        val phoneCode = phone.substring(3..4)
        val firstPart = phone.substring(5..7)
        val secondPart = phone.substring(8..9)
        val thirdPart = phone.subSequence(10..11)
        return String.format(PATTERN, countryCode, phoneCode, firstPart, secondPart, thirdPart)
    }

}
