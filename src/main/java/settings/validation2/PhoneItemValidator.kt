package settings.validation2

import settings.contact.form.FormItem
import validation3.Validator

class PhoneItemValidator(
    private val validators: Map<String, Validator<String>>,
) : Validator<FormItem> {

    override fun validate(value: FormItem): FormItem {
        // Items of other types pass through unchanged.
        if (value !is FormItem.InputFormItem) {
            return value
        }

        // With no validator for this item id, newValue is null and the stored value becomes null.
        val validator = validators[value.inputItem.itemId]
        val newValue = validator?.validate(value = value.inputItem.value)
        return value.copy(
            inputItem = value.inputItem.copy(value = newValue)
        )
    }
}
