/*
 * Builds checked option lists and display strings from taxonomy parameter values. Each option list
 * pairs an option's value with a label resolved by getValue and a checked flag found by comparing
 * values.
 */
package by.zalrezo.solranor.kotlin.extensions

import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.re.ui.data.CheckedValue

fun ParameterValue.getTitle(appLocale: AppLocale) = label?.getValue(appLocale) ?: ""

fun ParameterValue.Single.getCheckedValues(appLocale: AppLocale): List<ParamCheckedValue> {
    return options.map { param ->
        ParamCheckedValue(
            isChecked = single?.value == param.value,
            title = param.labels?.getValue(appLocale) ?: "",
            value = param.value,
        )
    }
}

fun ParameterValue.List.getCheckedValues(appLocale: AppLocale): List<ParamCheckedValue> {
    return options.map { param ->
        ParamCheckedValue(
            isChecked = values.firstOrNull { it?.value == param.value } != null,
            title = param.labels?.getValue(appLocale) ?: "",
            value = param.value,
        )
    }
}

fun ParameterValue.getCheckedValues(appLocale: AppLocale, chosenValue: ParameterValueItem?): List<ParamCheckedValue> {
    return options.map { param ->
        ParamCheckedValue(
            isChecked = chosenValue?.value == param.value,
            title = param.labels?.getValue(appLocale) ?: "",
            value = param.value,
        )
    }
}

fun ParameterValue.findChosenValue(checkedValue: CheckedValue<*>): ParameterValueItem? {
    return options.firstOrNull { it.value == checkedValue.value }
}

/**
 * Keeps the options whose value matches any selected CheckedValue, in option order, and the set
 * drops repeats.
 */
fun ParameterValue.List.findChosenValues(checkedValue: List<CheckedValue<*>>): Set<ParameterValueItem> {
    return options.filter { checkedValue.any { selected -> selected.value == it.value } }.toSet()
}

fun ParameterValue.List.getDisplayValue(appLocale: AppLocale): String {
    // Labels are joined in the order of values with ", " between them, so two values give "A, B".
    return this.values.joinToString(", ") { it?.labels?.getValue(appLocale).toString() }
}

fun ParameterValue.Single.getDisplayValue(appLocale: AppLocale): String? {
    return this.single?.labels?.getValue(appLocale)
}
