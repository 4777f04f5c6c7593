/*
 * Checks only that a password is present and at least five characters long: "abcd" fails with the
 * incorrect-password message and "abcde" passes; blank input passes only when ignoreEmpty is set.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R

class PasswordLengthValidator : Validator {

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.signup_error_empty_password)
            }
            value.length < 5 -> StringResource.PlainText(R.string.signup_error_login_incorrect_password)
            else -> null
        }
    }

}
