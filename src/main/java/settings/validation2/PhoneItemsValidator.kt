/*
 * Validates phone form items by presence and length and returns a copy with the error text set or
 * cleared. Items of other types pass through unchanged.
 */
package settings.validation2

import app.resources.StringProvider
import by.zalrezo.resources.R
import settings.contact.form.FormItem
import validation3.Validator

internal class PhoneItemsValidator(private val resources: StringProvider) : Validator<FormItem> {

    override fun validate(value: FormItem): FormItem {
        if (value !is FormItem.Phone) {
            return value
        }

        // An empty phone that is not required skips both checks and gets its error cleared.
        return if (value.value.isNotEmpty() || value.isRequired) {
            val errorResId = when {
                value.value.isEmpty() -> R.string.settings_error_fill_required_field
                // Only a length of exactly 12 characters is accepted; for example, an 11-character
                // value gets the wrong-format error.
                value.value.length != DEFAULT_SIZE -> R.string.settings_contact_setting_phone_wrong_format
                else -> null
            }
            value.copy(error = errorResId?.let { resources.getString(it) })
        } else {
            value.copy(error = null)
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 12
    }
}
