/*
 * Rejects text of 50 or more characters with a pluralized error message that states the limit.
 * Null, empty and shorter text pass and return null.
 */
package settings.validation

import app.resources.StringProvider
import by.zalrezo.resources.R
import validation3.Validator

class LongTextValidator(private val resources: StringProvider) : Validator<String?> {

    companion object {
        private const val DEFAULT_SIZE = 50
    }

    override fun validate(value: String?): String? {
        // The test is strictly less-than, so 49 characters pass and 50 fail.
        return if (value.isNullOrEmpty() || value.length < DEFAULT_SIZE) {
            null
        } else {
            resources.getQuantityString(R.plurals.settings_error_long_text, DEFAULT_SIZE, DEFAULT_SIZE)
        }
    }
}
