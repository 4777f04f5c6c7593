/*
 * Requires a password of at least eight characters that holds an uppercase letter, a lowercase
 * letter and a digit; blank input passes only with ignoreEmpty.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R
import java.util.Locale

class PasswordStrengthValidator : Validator {

    /**
     * The regex is built on first use.
     */
    private val digitRegex by lazy { ".*\\d+.*".toRegex() }

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.signup_error_empty_password)
            }
            value.length < 8 -> {
                StringResource.PlainText(R.string.signup_error_incorrect_password_size)
            }
            // A value that differs from both its uppercased and its lowercased form holds both
            // cases: "Passw0rd" passes and "password1" fails.
            value != value.uppercase()
                    && value != value.lowercase()
                    && value.matches(digitRegex) -> {
                null
            }
            else -> {
                StringResource.PlainText(R.string.signup_error_incorrect_password)
            }
        }
    }

}
