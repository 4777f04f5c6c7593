/*
 * Applies a text price range to the Filter and remembers it as the collapsed chip text; a price
 * parameter with no name is skipped entirely.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.filter.Filter
import by.zalrezo.taxonomy.ParameterValue

internal class ChangePriceRangeLambda(
    private val price: ParameterValue.RangeInputValue,
    private val form: FiltersForm,
    private val from: String?,
    private val to: String?
) : suspend (Filter) -> Unit {

    override suspend fun invoke(filter: Filter) {
        price.name?.let {
            // Raw strings are kept, so from "100" and to null give "100,".
            form.collapsedChips[it] = "${from.orEmpty()},${to.orEmpty()}"

            filter.applyParameterValue(
                price.copy(
                    from = from?.toFloatOrNull(),
                    to = to?.toFloatOrNull()
                )
            )

            // selects the first currency when none is selected yet
            filter.parameterValues()["currency"]
                .takeIf { (it as? ParameterValue.SingleValue)?.isEmpty() == true }
                ?.let { currency ->
                    val currencyValue = currency as ParameterValue.SingleValue
                    // getOrNull(0) yields null on an empty value list.
                    filter.applyParameterValue(
                        currencyValue.copy(single = currencyValue.values.getOrNull(0))
                    )
                }
        }
    }
}
