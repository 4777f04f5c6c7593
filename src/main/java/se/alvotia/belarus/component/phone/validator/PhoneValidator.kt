package se.alvotia.belarus.component.phone.validator

import se.alvotia.belarus.component.phone.PhoneInputField
import se.alvotia.belarus.phone.verification.util.LocalPhoneValidator

/**
 * Base Belarus phone number validator.
 *
 * Runs the given validation methods in order and reports the first failure.
 */
class PhoneValidator(private val validationMethods: List<ValidationMethod>) :
    LocalPhoneValidator {

    /**
     * Methods run in list order and the first failure wins, so length must precede operator to
     * avoid a short-string exception.
     */
    override fun preValidatePhone(phoneNum: String): Int {
        for (validationMethod in validationMethods) {
            if (!validationMethod.validate(phoneNum)) {
                return validationMethod.errorStringRes
            }
        }
        // Returned only when every method passes, including when the list is empty.
        return SUCCESS
    }

    /**
     * Strips plus signs, then removes whatever the input field regex matches.
     */
    fun formatPhone(phoneNum: String) =
        PhoneInputField.regex.replace(phoneNum.replace("+", ""), "")

    companion object {

        // Minus one is used as the success marker and is never returned as an error resource.
        const val SUCCESS = -1

        /**
         * Return validator for phone number, that requires:
         * 1. Allowed length
         * 2. Phone number operator has allowed code
         */
        fun default(): PhoneValidator = PhoneValidator(
            listOf(
                PhoneLengthValidation(),
                PhoneOperatorValidation()
            )
        )
        /**
         * Return validator for phone number, that requires:
         * 1. Allowed length
         */
        fun phoneLength(): PhoneValidator = PhoneValidator(
            listOf(
                PhoneLengthValidation()
            )
        )
        /**
         * Return validator for phone number, that requires:
         * 1. Phone number operator has allowed code
         */
        fun phoneOperator(): PhoneValidator = PhoneValidator(
            listOf(
                PhoneOperatorValidation()
            )
        )
    }
}
