/*
 * Compares a password with the first argument, the confirmation. Blank input always passes,
 * whatever ignoreEmpty is; a first argument that is not a String becomes null and so never
 * matches.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R

class PasswordMatchValidator : Validator {

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            !value.isNullOrBlank() -> {
                if (value != args.firstOrNull() as? String) {
                    StringResource.PlainText(R.string.signup_error_password_not_equal)
                } else {
                    null
                }
            }
            else -> null
        }
    }

}
