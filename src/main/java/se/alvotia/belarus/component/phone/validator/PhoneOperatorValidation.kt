/*
 * Accepts a phone string only when the characters at indices 3 and 4 match one of five fixed
 * operator codes.
 */
package se.alvotia.belarus.component.phone.validator

import se.alvotia.belarus.R

internal class PhoneOperatorValidation : ValidationMethod {

    override fun validate(phoneNum: String): Boolean {
        val allowedMobileOperatorsCodes = listOf("24", "25", "29", "33", "44")
        // Needs at least five characters or substring throws; default() runs the length check
        // first.
        return phoneNum.substring(3, 5) in allowedMobileOperatorsCodes
    }

    override val errorStringRes: Int
        get() = R.string.error_wrong_number
}
