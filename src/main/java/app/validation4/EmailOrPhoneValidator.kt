package app.validation4

import app.text.StringResource
import app.validation2.Validator
import app.validation3.ValidationPatterns
import by.zalrezo.resources.R

class EmailOrPhoneValidator @JvmOverloads internal constructor(
    private val emailRegex: Regex = ValidationPatterns.email,
    private val purePhoneRegex: Regex = Regex("^(\\+?375)?" + ValidationPatterns.phone.pattern.removePrefix("^"))
) : Validator {

    /**
     * Accepts either a full email match or a phone number (operator prefix and seven digits, with
     * or without the country code); blank input fails only when ignoreEmpty is false.
     */
    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.signup_error_empty_email_or_phone)
            }
            value.matches(emailRegex) || value.matches(purePhoneRegex) -> null
            else -> StringResource.PlainText(R.string.signup_error_incorrect_email_or_phone)
        }
    }

}
