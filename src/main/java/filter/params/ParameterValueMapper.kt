/*
 * Turns a taxonomy ParameterValue and its items into localized labels and ParamCheckedValue rows
 * for filter screens. Selections are matched to items by comparing their value fields. The three
 * row mappers build rows the same way and differ only in how isChecked is set: by membership in
 * valueSet for lists, by equality with single for single values, and by equality with a passed
 * item otherwise. displayLabel picks the label helper that matches the runtime subtype.
 */
package filter.params

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import app.filter.format.ParameterFormatter
import app.device.LocaleSource

/**
 * joinLabels calls this once for each selected item.
 */
fun labelText(appLocale: LocaleSource, item: ParameterValueItem?): CharSequence {
    return item?.labels?.localizeString(appLocale).toString()
}

/**
 * Gives the first item whose value equals the checked one, or null if none matches; later
 * duplicates are ignored.
 */
fun ParameterValue.findCheckedItem(
    checkedValue: CheckedValue<*>
): ParameterValueItem? = values.firstOrNull { it.value == checkedValue.value }

/** Returns [ParameterValue.List]'s [ParameterValueItem]s for the [CheckedValue]s selected. */
fun ParameterValue.List.filterCheckedItems(
    checkedValue: List<CheckedValue<*>>
): Set<ParameterValueItem> =
    values.filter { check -> checkedValue.any { check.value == it.value } }.toSet()

/** Maps values to list of ParamCheckedValues */
fun ParameterValue.List.toCheckedValues(appLocale: LocaleSource)
    : List<ParamCheckedValue> = values.map { value ->
    ParamCheckedValue(
        isChecked = valueSet.any { it?.value == value.value },
        title = value.labels?.localizeString(appLocale) ?: "",
        value = value.value,
        imageUrl = value.imageUrl,
        isNew = value.isNew
    )
}

/** Maps values to list of ParamCheckedValues */
fun ParameterValue.SingleValue.toSelectedValues(
    appLocale: LocaleSource
): List<ParamCheckedValue> = values.map { value ->
    ParamCheckedValue(
        isChecked = single?.value == value.value,
        title = value.labels?.localizeString(appLocale) ?: "",
        value = value.value,
        imageUrl = value.imageUrl,
        isNew = value.isNew
    )
}

/** Maps values to list of ParamCheckedValues */
fun ParameterValue.toChosenValues(
    appLocale: LocaleSource,
    chosenValue: ParameterValueItem?
): List<ParamCheckedValue> = values.map { value ->
    ParamCheckedValue(
        isChecked = chosenValue?.value == value.value,
        title = value.labels?.localizeString(appLocale) ?: "",
        value = value.value,
        imageUrl = value.imageUrl,
        isNew = value.isNew
    )
}

/**
 * Example: selected items labelled "Red" and "Blue" give "Red, Blue"; an empty valueSet gives an
 * empty string.
 */
fun ParameterValue.List.joinLabels(appLocale: LocaleSource): String {
    return valueSet.joinToString(", ") { labelText(appLocale, it) }
}

/**
 * Null when nothing is selected or the selected item has no labels.
 */
fun ParameterValue.SingleValue.selectedLabel(appLocale: LocaleSource): String? {
    return single?.labels?.localizeString(appLocale)
}

fun ParameterValue.SingleExternalValue.chosenLabel(appLocale: LocaleSource): String? {
    return single?.labels?.localizeString(appLocale)
}

/**
 * Range values are formatted from their from and to bounds; any subtype not listed here yields
 * null.
 */
fun ParameterValue.displayLabel(appLocale: LocaleSource): String? = when (this) {
    is ParameterValue.SingleValue -> selectedLabel(appLocale)
    is ParameterValue.List -> joinLabels(appLocale)
    is ParameterValue.RangeValue -> {
        ParameterFormatter.formatPriceItems(appLocale, from, to)
    }
    else -> null
}

/**
 * Title comes from the hint and subtitle from the label, and each falls back to an empty string.
 */
fun ParameterValue.titleText(appLocale: LocaleSource): String {
    return hint?.localizeString(appLocale) ?: ""
}

fun ParameterValue.subtitleText(appLocale: LocaleSource): String {
    return label?.localizeString(appLocale) ?: ""
}

fun ParameterValue.matchesView(
    view: String,
    parameterType: Class<out ParameterValue>? = null
): Boolean {
    // The class is compared exactly, so a subclass of parameterType does not match; a null
    // parameterType matches any subtype with the same view.
    return view == this.view && (parameterType == null || this.javaClass == parameterType)
}
