/*
 * These helpers connect taxonomy ParameterValue options to localized check-list rows and also
 * recognise special parameters by name. Each getCheckedValues variant maps every option to a
 * ParamCheckedValue, which is checked when its value equals the current choice. The findChosen
 * functions map UI CheckedValues back to options, and the getDisplayValue functions build summary
 * text from the chosen labels.
 */
package by.zalrezo.re.filter.kotlin.extensions

import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.re.ui.data.CheckedValue

fun ParameterValue.getTitle(appLocale: AppLocale): String {
    return label?.getValue(appLocale) ?: ""
}

fun ParameterValue.Single.getCheckedValues(appLocale: AppLocale): List<ParamCheckedValue> {
    return this.options.map { ParamCheckedValue(this.single?.value == it.value,
            it.labels?.getValue(appLocale) ?: "", it.value) }
}

fun ParameterValue.List.getCheckedValues(appLocale: AppLocale): List<ParamCheckedValue> {
    // An option is checked when any chosen item has the same value. If values is empty, no option
    // is checked.
    return this.options.map { ParamCheckedValue(this.values.firstOrNull { chosenValue -> chosenValue?.value == it.value } != null,
            it.labels?.getValue(appLocale) ?: "", it.value) }
}

fun ParameterValue.getCheckedValues(appLocale: AppLocale, chosenValue: ParameterValueItem?): List<ParamCheckedValue> {
    // The selection comes from the caller rather than from the parameter, so this works for any
    // ParameterValue subtype.
    return this.options.map { ParamCheckedValue(chosenValue?.value == it.value,
            it.labels?.getValue(appLocale) ?: "", it.value) }
}

fun ParameterValue.findChosenValue(checkedValue: CheckedValue<*>): ParameterValueItem? {
    return this.options.firstOrNull { it.value == checkedValue.value }
}

fun ParameterValue.List.findChosenValues(checkedValue: List<CheckedValue<*>>): Set<ParameterValueItem> {
    // Options are matched by value. UI values without a matching option are dropped, and
    // duplicates collapse in the Set.
    return this.options.filter { checkedValue.any { value -> it.value == value.value } }.toSet()
}

fun ParameterValue.List.getDisplayValue(appLocale: AppLocale): String {
    // For example, chosen items labelled "A" and "B" give "A, B".
    return this.values.joinToString(", ") { it?.labels?.getValue(appLocale).toString() }
}

fun ParameterValue.Single.getDisplayValue(appLocale: AppLocale): String? {
    // Returns null when nothing is chosen or the chosen item has no labels.
    return this.single?.labels?.getValue(appLocale)
}

fun ParameterValue.isSortBy(): Boolean {
    return this.name == "sort_by"
}

/**
 * isHalva and isWithPhoto also require the Bool subtype, while isSortBy and isPossibleExchange
 * match a parameter of any subtype by name alone.
 */
fun ParameterValue.isHalva(): Boolean {
    return (this is ParameterValue.Bool) && this.name == "halva"
}

fun ParameterValue.isWithPhoto(): Boolean {
    return (this is ParameterValue.Bool) && this.name == "only_with_photo"
}

fun ParameterValue.isPossibleExchange(): Boolean {
    return this.name == "possible_exchange"
}
