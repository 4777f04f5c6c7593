package settings.validation2

import settings.contact.form.FormItem
import validation3.Validator

class PhoneItemValidator(
    private val validators: Map<String, Validator<String?>>,
) : Validator<FormItem> {

    override fun validate(value: FormItem): FormItem {
        // Items of other types pass through unchanged.
        if (value !is FormItem.Input) {
            return value
        }

        // With no validator for this item id, newValue is null and the item's error is cleared.
        val validator = validators[value.inputItem.id]
        val newValue = validator?.validate(value.inputItem.value)
        return value.copy(
            inputItem = value.inputItem.copy(error = newValue)
        )
    }
}
