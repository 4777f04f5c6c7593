/*
 * Checks an email field: blank input passes only when ignoreEmpty is set, otherwise the whole
 * string must match the email pattern; each failure returns its own message resource and success
 * returns null.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import app.validation3.ValidationPatterns
import by.zalrezo.resources.R

class EmailValidator @JvmOverloads internal constructor(
    private val emailRegex: Regex = ValidationPatterns.email
) : Validator {

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.signup_error_empty_email)
            }
            value.matches(emailRegex) -> null
            else -> StringResource.PlainText(R.string.signup_error_incorrect_email)
        }
    }

}
