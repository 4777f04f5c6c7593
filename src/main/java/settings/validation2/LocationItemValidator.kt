/*
 * Validates location form items: a null title sets the required-field error, and any other title
 * clears the error. Items of other types pass through unchanged.
 */
package settings.validation2

import app.resources.StringProvider
import by.zalrezo.resources.R
import settings.contact.form.FormItem
import validation3.Validator

internal class LocationItemValidator(
    private val resources: StringProvider,
) : Validator<FormItem> {

    override fun validate(value: FormItem): FormItem {
        if (value !is FormItem.Location) {
            return value
        }

        return if (value.title == null) {
            value.copy(error = resources.getString(R.string.settings_error_fill_required_field))
        } else {
            // Setting the error to null removes any error left over from an earlier validation.
            value.copy(error = null)
        }
    }
}
