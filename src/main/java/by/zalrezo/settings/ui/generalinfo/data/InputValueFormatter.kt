package by.zalrezo.settings.ui.generalinfo.data

import by.zalrezo.settings.ui.base.data.InputItem
import validation.ValueTransformer

class InputValueFormatter(
    private val map: Map<String, ValueTransformer<String?>>
) : ValueTransformer<GeneralInfoItem> {

    override fun transform(value: GeneralInfoItem): GeneralInfoItem {
        if (value !is GeneralInfoItem.Input) {
            return value
        }
        // The result of the transformer registered for the input id is stored as the error; null when none is registered
        val transformedValue = map[value.inputItem.id]?.transform(value.inputItem.value1)
        return value.copy(inputItem = value.inputItem.copy(error = transformedValue))
    }
}
