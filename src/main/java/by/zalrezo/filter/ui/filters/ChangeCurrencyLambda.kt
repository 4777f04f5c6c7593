/*
 * Selects a currency in the Filter by copying the single-value parameter with the first item whose
 * label, localized to the form's locale, equals the given text.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

internal class ChangeCurrencyLambda(
    private val currencyParameter: ParameterValue.SingleValue,
    private val form: FiltersForm,
    private val currency: String
) : suspend (Filter) -> Unit {

    override suspend fun invoke(filter: Filter) {
        // If no label matches, or an item's labels are null, firstOrNull gives null and the copy
        // carries no selection.
        val currencyValue = currencyParameter.copy(
            single = currencyParameter.values.firstOrNull { it: ParameterValueItem ->
                it.labels?.localizeString(form.locale) == currency
            }
        )
        filter.applyParameterValue(currencyValue)
    }
}
