package by.zalrezo.settings.ui.generalinfo.data

import by.zalrezo.settings.ui.base.data.InputItem
import validation3.Validator

class InputValueFormatter(
    private val map: Map<String, Validator<String?>>
) : Validator<GeneralInfoItem> {

    override fun validate(value: GeneralInfoItem): GeneralInfoItem {
        if (value !is GeneralInfoItem.Input) {
            return value
        }
        // The result of the transformer registered for the input id is stored as the error; null when none is registered
        val transformedValue = map[value.inputItem.id]?.validate(value.inputItem.value)
        return value.copy(inputItem = value.inputItem.copy(error = transformedValue))
    }
}
