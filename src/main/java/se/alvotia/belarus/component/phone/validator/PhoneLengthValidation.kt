/*
 * Passes a phone string only when its length equals PHONE_LENGTH, reporting the wrong-number error
 * otherwise.
 */
package se.alvotia.belarus.component.phone.validator

import se.alvotia.belarus.R

internal class PhoneLengthValidation : ValidationMethod {

    override fun validate(phoneNum: String): Boolean {
        return phoneNum.length == PHONE_LENGTH
    }

    override val errorStringRes: Int
        get() = R.string.error_wrong_number

    companion object {
        /**
         * Compared against the raw string length, so every character counts.
         */
        private const val PHONE_LENGTH = 12
    }
}
