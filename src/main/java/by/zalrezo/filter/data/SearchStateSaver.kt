/*
 * Saves the current filter into SearchPreferences as a saved search. It stores a query string
 * built from the filter's parameters and a label that summarises the filter in Belarusian and
 * Russian. The summary walks specialParamKeys in order. Some keys get custom formatting, and every
 * other non-empty, non-hidden parameter is gathered at the "OTHER_PARAMS" slot. All parts are
 * joined with "; ". The default sort value "lst.d" is left out of both the query and the summary.
 */
package by.zalrezo.filter.data

import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.ParameterValue
import app.context.SearchPreferences
import app.device.LocaleSource
import app.filter.format.ParameterFormatter
import filter.params.displayLabel
import app.resources.StringProvider

class SearchStateSaver(
    private val searchPreferences: SearchPreferences,
    private val filterQueryComposer: FilterQueryComposer,
    private val resources: StringProvider,
) {

    fun saveFilter(filter: Filter) {
        // When parameters are active but neither a category nor a parent category is set, the
        // query is cleared to null instead of being built.
        val newParams = if (filter.hasActiveParameters() &&
            filter.categoryId == null &&
            filter.getParentCategoryId() == null
        ) {
            null
        } else {
            // For example, params {category=5, sort=lst.d} give "category=5". If only the default
            // sort remains, the empty string becomes null.
            filterQueryComposer.buildParams(filter).toList()
                .filterNot { isSortPair(it) }
                .joinToString("&") { "${it.first}=${it.second}" }
                .ifEmpty { null }
        }

        searchPreferences.query = newParams

        // The label is written even when the query is null. Each locale's summary may itself be
        // null when nothing formats to text.
        searchPreferences.filterLabel = LocalizedValue(
            buildParameterSummary(filter, LocaleSource.LocaleSources.belarusian),
            buildParameterSummary(filter, LocaleSource.LocaleSources.russian),
        )
    }

    /**
     * Builds a human-readable filter summary for the saved search in the given locale.
     */
    private fun buildParameterSummary(filter: Filter, appLocale: LocaleSource): String? {
        // The order of parts follows specialParamKeys. Each key yields at most one part, and null
        // results are dropped.
        val parts: List<String> = SearchStateSaver.specialParamKeys.mapNotNull { key ->
            when (key) {
                // Area and region are formatted together. Region is in hiddenParamKeys, so it is
                // not repeated under OTHER_PARAMS.
                Filters.AreaHackConfig.areaHack -> {
                    val area = filter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.SingleValue
                    val region = filter.parameterValues()["region"] as? ParameterValue.SingleValue
                    ParameterFormatter.formatAreaWithRegion(area, region, appLocale)
                }

                "category" -> {
                    val category = filter.parameterValues()["category"] as? ParameterValue.SingleValue
                    val parent = filter.parameterValues()["parent_category"] as? ParameterValue.SingleValue
                    ParameterFormatter.formatCategoryOrParent(
                        category = category,
                        parent = parent,
                        locale = appLocale,
                    )
                }

                "price" -> {
                    val range = filter.parameterValues()["price"] as? ParameterValue.RangeInputValue
                    // Without a currency parameter the label falls back to "р.". A currency whose
                    // label is empty suppresses the price part.
                    val currencyCode = filter.parameterValues()["currency"]?.displayLabel(appLocale) ?: "р."
                    if (range != null && currencyCode.isNotEmpty()) {
                        ParameterFormatter.formatPriceRangeWithCurrency(
                            resources = resources,
                            from = range.from,
                            to = range.to,
                            currency = currencyCode,
                        )
                    } else {
                        null
                    }
                }

                "OTHER_PARAMS" -> {
                    // Collects every non-empty parameter that is not special or hidden, and is not
                    // the default sort, into one part joined with "; ".
                    filter.parameterValues()
                        .filter { (key, value) ->
                            !value.isEmpty() && key !in SearchStateSaver.specialParamKeys && !SearchStateSaver.hiddenParamKeys.contains(
                                key
                            ) && !isSortParameter(value)
                        }
                        .mapNotNull { (_, value) ->
                            ParameterFormatter.formatParameterValue(value, resources, appLocale)
                        }
                        .joinToString("; ")
                }

                else -> {
                    // The remaining special keys are formatted one by one, which also keeps them
                    // out of OTHER_PARAMS.
                    ParameterFormatter.formatParameterValue(filter.parameterValues()[key], resources, appLocale)
                }
            }
        }

        // Blank parts are removed and the rest are trimmed. For example, ["Minsk", " ", "Phones "]
        // gives "Minsk; Phones", and no parts gives null.
        return parts
            .filter { it.isNotBlank() }
            .joinToString("; ") { it.trim() }
            .ifEmpty { null }
    }

    private companion object {

        val hiddenParamKeys = listOf("currency", "parent_category", "region")

        /**
         * The order here sets the order of parts in the summary, so company_ad and the keys after
         * it appear after the OTHER_PARAMS group.
         */
        val specialParamKeys = listOf(
            Filters.AreaHackConfig.areaHack,
            "category",
            "price",
            "OTHER_PARAMS", "company_ad",
            "condition",
            "halva",
            "only_with_photo",
            "possible_exchange",
        )
    }

    /**
     * Matches the sort by the parameter name "sort_by", while isSortPair matches the query key
     * "sort". Both require the value lst.d.
     */
    private fun isSortParameter(parameterValue: ParameterValue): Boolean {
        return parameterValue.name == "sort_by" &&
            parameterValue is ParameterValue.SingleValue &&
            parameterValue.serializedValue == SORT_LST_D_VALUE
    }

    private fun isSortPair(entry: Pair<String, String>): Boolean {
        return entry.first == SORT_KEY && entry.second == SORT_LST_D_VALUE
    }

}

private const val SORT_KEY = "sort"
private const val SORT_LST_D_VALUE = "lst.d"
