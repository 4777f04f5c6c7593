/*
 * Rejects a missing, empty or whitespace-only company address with the required-field message, and
 * returns null, meaning no error, for anything else.
 */
package app.settings.validation

import app.resources.StringProvider
import by.zalrezo.resources.R
import validation3.Validator

class CompanyAddressValidator(private val res: StringProvider) : Validator<String?> {

    override fun validate(value: String?): String? {
        return if (value.isNullOrBlank()) {
            res.getString(R.string.settings_error_fill_required_field)
        } else {
            null
        }
    }
}
