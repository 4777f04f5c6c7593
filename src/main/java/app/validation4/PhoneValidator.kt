/*
 * Checks a phone field against the whole phone pattern and returns null when it is valid.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import app.validation3.ValidationPatterns
import by.zalrezo.resources.R

class PhoneValidator @JvmOverloads internal constructor(
    private val phoneRegex: Regex = ValidationPatterns.phone
) : Validator {

    /**
     * Blank input without ignoreEmpty gets the same incorrect-number message as a malformed
     * number, so callers cannot tell the two apart.
     */
    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.signup_error_phone_number_incorrect)
            }
            value.matches(phoneRegex) -> null
            else -> StringResource.PlainText(R.string.signup_error_phone_number_incorrect)
        }
    }

}
