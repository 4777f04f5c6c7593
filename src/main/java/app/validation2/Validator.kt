/*
 * Checks a string value against extra arguments, returning a nullable string resource.
 */
package app.validation2

import app.text.StringResource

interface Validator {

    fun validate(
        value: String?,
        vararg args: Any?,
        ignoreEmpty: Boolean = false
    ): StringResource?
}
