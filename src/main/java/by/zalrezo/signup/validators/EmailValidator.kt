/*
 * Returns true only when the whole string matches Android's EMAIL_ADDRESS pattern; the class is
 * open so it can be overridden.
 */
package by.zalrezo.signup.validators

import android.util.Patterns

open class EmailValidator {
    open fun validate(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
