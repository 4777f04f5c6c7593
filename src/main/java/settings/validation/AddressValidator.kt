/*
 * Checks a shop address: a non-empty string passes and returns null, while null or empty input
 * returns a localized error message.
 */
package settings.validation

import app.resources.StringProvider
import by.zalrezo.resources.R
import validation3.Validator

class AddressValidator(private val resources: StringProvider) : Validator<String?> {
    override fun validate(value: String?): String? {
        return if (!value.isNullOrEmpty()) null else resources.getString(R.string.settings_shop_address_empty_address)
    }
}
