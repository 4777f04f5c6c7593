/*
 * Accepts only a value exactly nine characters long, DIGIT_COUNT plus one. Null maps to length -1
 * and fails, and the characters themselves are not checked.
 */
package app.settings.validation

import app.resources.StringProvider
import by.zalrezo.resources.R
import validation3.Validator

class VatNumberValidator(private val res: StringProvider) : Validator<String?> {

    override fun validate(value: String?): String? {
        val digits = value?.length ?: -1
        return if (digits == DIGIT_COUNT + 1) {
            null
        } else {
            res.getString(R.string.settings_requisites_error_vat_length)
        }
    }

    companion object {
        const val DIGIT_COUNT = 8
    }
}
