/*
 * Turns taxonomy parameter values into UI models for single-choice options, checkbox lists and
 * range inputs, with labels localized through the injected LocaleSource. Each method pairs the
 * localized title (empty when missing) with a widget model typed as Any, so callers must cast the
 * second element to match the method they called.
 */
package app.booking

import app.checkbox.CheckBoxItem
import app.device.LocaleSource
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.CheckBoxColorToken
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import talverex.model.TalveRexOption
import talverex.model.TalveRexRangeItemModel

class ParameterValueMapper(private val appLocale: LocaleSource) {

    fun mapSingleSelect(data: ParameterValue.SingleValue): Pair<String, Any> {
        val title = data.label?.localizeString(appLocale) ?: ""
        // An explicit single value wins; otherwise the first value whose id is "lst.d" is
        // preselected, and with neither no option is marked selected.
        val defaultSelection = data.single ?: data.values.find { it.value == "lst.d" }
        return Pair(title, data.values.map {
            TalveRexOption(
                id = it.value,
                isSelected = it.value == defaultSelection?.value,
                label = it.labels?.localizeString(appLocale) ?: ""
            )
        }.filter { it.id != "scr.d" })
    }

    fun mapMultiSelect(data: ParameterValue.List): Pair<String, Any> {
        val title = data.label?.localizeString(appLocale) ?: ""
        return Pair(title, data.values.map {
            CheckBoxItem(
                id = it.value,
                label = it.labels?.localizeString(appLocale) ?: "",
                isSelect = it in data.valueSet,
                colorSchemeToken = CheckBoxColorToken.PRIMARY
            )
        })

    }

    fun mapRange(data: ParameterValue.RangeInputValue): Pair<String, Any> {
        val title = data.label?.localizeString(appLocale) ?: ""
        return Pair(
            title, TalveRexRangeItemModel(
                data.from?.toInt(),
                data.to?.toInt(),
                data.lowerBound,
                data.lowerBound,
                data.upperBound,
                data.upperBound,
            )
        )
    }
}
