/*
 * Validates text length after trimming and returns null when the text is acceptable, or a
 * localized too-short or too-long message that carries the bound.
 */
package validation3

import app.resources.StringProvider

open class TextLengthValidator(
    private val minLength: Int,
    private val maxLength: Int,
    private val isOptional: Boolean,
    private val res: StringProvider
) : Validator<String?> {

    /**
     * Null or blank text passes only when the validator is optional; otherwise it gets the
     * too-short message.
     */
    override fun validate(text: String?): String? = if (text.isNullOrBlank()) {
        // The bound both selects the plural form and fills the message.
        if (isOptional) null
        else res.getQuantityString(
            id = by.zalrezo.resources.R.plurals.settings_error_short_text,
            quantity = minLength,
            minLength
        )
    } else if (text.trim().length < minLength) {
        // With minLength 2, " a " trims to length 1 and fails here.
        res.getQuantityString(
            id = by.zalrezo.resources.R.plurals.settings_error_short_text,
            quantity = minLength,
            minLength
        )
    } else if (text.trim().length > maxLength) {
        res.getQuantityString(
            id = by.zalrezo.resources.R.plurals.settings_error_long_text,
            quantity = maxLength,
            maxLength
        )
    } else {
        null
    }
}
