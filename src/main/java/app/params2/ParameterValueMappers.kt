/*
 * Maps taxonomy parameter values to UI data: matching items against checked values, building
 * checked-value lists with localized titles, and joining or picking localized labels.
 */
package app.params2

import app.device.LocaleSource
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

/**
 * Returns the first item whose value equals the checked value, or null if none matches.
 */
fun ParameterValue.findItem(checkedValue: CheckedValue<*>) =
    values.find { it.value == checkedValue.value }

fun ParameterValue.List.selectedItems(checkedValue: List<CheckedValue<*>>) =
    values.filter { value ->
        checkedValue.find { value.value == it.value } != null
    }.toSet()

/**
 * An item is checked when some non-null entry in valueSet has its value; a missing label gives an
 * empty title.
 */
fun ParameterValue.List.toCheckedValues(appLocale: LocaleSource) = values.map { item ->
    ParamCheckedValue(
        isChecked = valueSet.any { it != null && it.value == item.value },
        title = item.labels?.localizeString(appLocale) ?: "",
        value = item.value
    )
}

fun ParameterValue.SingleValue.toSingleCheckedValues(appLocale: LocaleSource) = values.map { item ->
    ParamCheckedValue(
        isChecked = single?.value == item.value,
        title = item.labels?.localizeString(appLocale) ?: "",
        value = item.value
    )
}

fun ParameterValue.List.joinLabels(appLocale: LocaleSource) =
    valueSet.joinToString(",\u0020") { item -> item.labelOf(appLocale) }

fun ParameterValue.SingleValue.selectedLabel(appLocale: LocaleSource) =
    single?.labels?.localizeString(appLocale)

/**
 * A missing item or label yields the text "null", because the string template stringifies the null
 * result.
 */
fun ParameterValueItem?.labelOf(appLocale: LocaleSource): CharSequence =
    "${this?.labels?.localizeString(appLocale)}"

fun ParameterValue.displayLabel(appLocale: LocaleSource) =
    label?.localizeString(appLocale) ?: ""
