/*
 * Turns a list of taxonomy ParameterValue objects into typed FilterItem rows for a filter screen.
 * Search, SearchByTitle and DisplayView rows carry fixed ids. Every other row takes its id from
 * its ParameterValue and keeps that value through FilterParameterValue. Converter walks the input
 * once and picks a variant first by the parameter's name, then by its view string and concrete
 * class. It formats a display string with the app locale and resources. Finally it drops rows
 * whose ids are in an exclusion list.
 */
package by.zalrezo.re.filter.ui.data

import android.content.res.Resources
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.formatter.ParameterValueFormatter
import by.zalrezo.re.filter.kotlin.extensions.getCheckedValues
import by.zalrezo.re.filter.kotlin.extensions.getDisplayValue
import by.zalrezo.re.filter.kotlin.extensions.getTitle
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.taxonomy.ParameterValue
import javax.inject.Inject

/**
 * The private constructor limits subclasses to those nested here. The id is what
 * Converter.excludeItems compares against, so it must be unique enough to tell rows apart.
 */
sealed class FilterItem private constructor(val id: String) {

    data class Search(val query: String?) : FilterItem(SEARCH_ITEM)

    data class SearchByTitle(val isChecked: Boolean) : FilterItem(SEARCH_BY_TITLE_ITEM)
    data class DisplayView(val displayView: by.zalrezo.re.filter.ui.data.DisplayView) : FilterItem(DISPLAY_VIEW_ITEM)

    /**
     * The converter fills isChecked from the parameter's isChosen, so the false default applies
     * only when a Checkbox is built elsewhere.
     */
    data class Checkbox(
        val name: String,
        val isChecked: Boolean = false,
        override var parameterValue: ParameterValue.Bool
    ) : FilterItem(parameterValue.id), FilterParameterValue

    /**
     * iconResId stays at -1 unless a drawable is passed; in convert only the sort row gets one.
     * isSearchEnabled is true only for the "select_search" view.
     */
    data class Select(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.Single,
        var iconResId: Int = -1,
        val isSearchEnabled: Boolean
    ) : FilterItem(parameterValue.id), FilterParameterValue

    data class Multiselect(
        val name: String,
        val values: String?,
        override val parameterValue: ParameterValue.List
    ) : FilterItem(parameterValue.id), FilterParameterValue

    /**
     * isMultiselect is false only for the "select_chips" view and true for both multiselect chip
     * views.
     */
    data class Chips(
        val label: String,
        val values: List<ParamCheckedValue>,
        override val parameterValue: ParameterValue,
        val isMultiselect: Boolean
    ) : FilterItem(parameterValue.id), FilterParameterValue

    data class Category(
        val name: String,
        val value: String?,
        override var parameterValue: ParameterValue.Single
    ) : FilterItem(parameterValue.id), FilterParameterValue

    data class Region(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue
    ) : FilterItem(parameterValue.id), FilterParameterValue

    /**
     * currencies is the separate currency parameter found by name in the same input list, or null
     * when there is none.
     */
    data class Price(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.RangeInput,
        val currencies: ParameterValue.Single?
    ) : FilterItem(parameterValue.id), FilterParameterValue

    data class Range(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.Range
    ) : FilterItem(parameterValue.id), FilterParameterValue

    /**
     * In convert, allowNegativeValues is true only for the parameter whose id is "wheels_et".
     */
    data class RangeInput(
        val name: String,
        val value: String?,
        val allowNegativeValues: Boolean,
        override val parameterValue: ParameterValue.RangeInput
    ) : FilterItem(parameterValue.id), FilterParameterValue

    interface FilterParameterValue {
        val parameterValue: ParameterValue
    }

    @PerFeature
    open class Converter @Inject constructor(
        private val resources: Resources,
        private val locale: AppLocale
    ) {

        /**
         * The when branches are tried in order, so name matches win over view matches. For
         * example, a Single named "sort_by" with view "select" becomes the sort Select with an
         * icon, not the generic select row. Output keeps input order, minus unmatched and excluded
         * entries.
         */
        fun convert(values: List<ParameterValue>): List<FilterItem> {
            val filterItems = mutableListOf<FilterItem>()

            for (parameterValue in values) {
                val filterItem = when {
                    // The cast assumes the parent category is Single. The shown value prefers a
                    // non-empty child category. If the child is missing or empty, the parent's
                    // display value is used, and with neither the value is null.
                    parameterValue.name == PARENT -> {
                        parameterValue as ParameterValue.Single
                        val parentValue = values.find { it.name == PARENT } as? ParameterValue.Single
                        val childValue = values.find { it.name == CATEGORY } as? ParameterValue.Single

                        val value = when {
                            childValue != null && !childValue.isEmpty -> childValue.getDisplayValue(locale)
                            parentValue != null -> parentValue.getDisplayValue(locale)
                            else -> null
                        }

                        Category(parameterValue.getTitle(locale), value, parameterValue)
                    }
                    parameterValue.name == SORT -> Select(
                        parameterValue.getTitle(locale),
                        (parameterValue as ParameterValue.Single).getDisplayValue(locale),
                        parameterValue,
                        iconResId = R.drawable.filter_ic_sorting,
                        isSearchEnabled = false
                    )
                    // The row name prefers the localized placeholder over the title. The value
                    // merges the area parameter with this region, passing the region as Single
                    // only when it is one.
                    parameterValue.name == REGION -> {
                        val area = values.find { it.name == Filters.ParameterNames.AREA }
                        Region(
                            name = parameterValue.placeholder?.getValue(locale)
                                    ?: parameterValue.getTitle(locale),
                            value = ParameterValueFormatter.formatLocation(
                                area,
                                parameterValue as? ParameterValue.Single,
                                locale
                            ),
                            parameterValue = parameterValue
                        )
                    }
                    // A "price" parameter that is not RangeInput skips this branch and can still
                    // match a later view check. Without a currency parameter, the formatted range
                    // uses the literal suffix "р.".
                    parameterValue.name == PRICE && parameterValue is ParameterValue.RangeInput -> {
                        val currencies = values.find { it.name == CURRENCY } as? ParameterValue.Single
                        Price(
                            name = parameterValue.getTitle(locale),
                            value = ParameterValueFormatter.formatRangePrice(
                                resources,
                                parameterValue.from,
                                parameterValue.to,
                                currencies?.getDisplayValue(locale) ?: "р."
                            ),
                            parameterValue = parameterValue,
                            currencies = currencies
                        )
                    }
                    // isView compares exact classes, so a subclass of Bool with view "checkbox"
                    // would not match here.
                    isView(parameterValue, "checkbox", ParameterValue.Bool::class.java) -> Checkbox(
                        parameterValue.getTitle(locale),
                        (parameterValue as ParameterValue.Bool).isChosen,
                        parameterValue
                    )
                    // Besides the two select views, any parameter named "category" lands here.
                    // excludeItems later removes rows by id, not name.
                    parameterValue.name == "category"
                            || isView(parameterValue, "select", ParameterValue.Single::class.java)
                            || isView(parameterValue, "select_search", ParameterValue.Single::class.java) -> Select(
                        parameterValue.getTitle(locale),
                        (parameterValue as ParameterValue.Single).getDisplayValue(locale),
                        parameterValue,
                        isSearchEnabled = parameterValue.view == "select_search"
                    )
                    // No class is passed to isView here, so the List cast relies on multiselect
                    // views always carrying List values.
                    isView(parameterValue, "multiselect_and")
                            || isView(parameterValue, "multiselect_or") -> Multiselect(
                        parameterValue.getTitle(locale),
                        (parameterValue as ParameterValue.List).getDisplayValue(locale),
                        parameterValue
                    )
                    // Checked chip values come only from List or Single parameters; any other type
                    // yields an empty chip list.
                    isView(parameterValue, "select_chips")
                            || isView(parameterValue, "multiselect_chips_and")
                            || isView(parameterValue, "multiselect_chips_or") -> Chips(
                        parameterValue.getTitle(locale),
                        when (parameterValue) {
                            is ParameterValue.List -> parameterValue.getCheckedValues(locale)
                            is ParameterValue.Single -> parameterValue.getCheckedValues(locale)
                            else -> emptyList()
                        },
                        parameterValue,
                        !isView(parameterValue, "select_chips")
                    )
                    // Only the Range cast is checked; the to bound is read through the smart-cast
                    // parameterValue.
                    isView(parameterValue, "select_range") -> Range(
                        parameterValue.getTitle(locale),
                        ParameterValueFormatter.formatRange(
                            resources,
                            locale,
                            (parameterValue as ParameterValue.Range).from,
                            parameterValue.to
                        ),
                        parameterValue
                    )
                    // Formatting uses only resources, unlike formatRange, which also takes the
                    // locale.
                    isView(parameterValue, "input_range") -> RangeInput(
                        parameterValue.getTitle(locale),
                        ParameterValueFormatter.formatRangeInput(
                            resources,
                            (parameterValue as ParameterValue.RangeInput).from,
                            parameterValue.to
                        ),
                        allowNegativeValues = parameterValue.id == "wheels_et",
                        parameterValue = parameterValue
                    )
                    else -> null

                }
                // A null result means the name, view and class matched no branch, so that
                // parameter gets no row.
                if (filterItem != null) {
                    filterItems.add(filterItem)
                }
            }

            // Currency and area values are already folded into the Price and Region rows, so their
            // own rows are dropped here. Both the AREA constant and the literal "area" are listed.
            return filterItems.excludeItems(CURRENCY, Filters.ParameterNames.AREA, "area", CATEGORY)
        }

        /**
         * A null parameterType makes this a pure view-string check that accepts any ParameterValue
         * class.
         */
        private fun isView(
            parameterValue: ParameterValue,
            view: String,
            parameterType: Class<out ParameterValue>? = null
        ): Boolean {
            return parameterValue.view == view && (parameterType == null || parameterValue::class.java == parameterType)
        }

        /**
         * Each row is checked against every given id, so cost grows with rows times ids. The
         * vararg lets convert list ids inline.
         */
        private fun List<FilterItem>.excludeItems(vararg itemsIds: String) =
            filter { !itemsIds.contains(it.id) }

        companion object {
            private const val CATEGORY = "category"
            private const val SORT = "sort_by"
            private const val PARENT = "parent_category"
            private const val REGION = "region"
            private const val PRICE = "price"
            private const val CURRENCY = "currency"
        }
    }

    /**
     * These ids belong to rows that have no ParameterValue behind them, so they are fixed strings
     * instead of parameter ids.
     */
    companion object {
        private const val SEARCH_ITEM = "SEARCH_ITEM"
        private const val SEARCH_BY_TITLE_ITEM = "SEARCH_BY_TITLE_ITEM"
        private const val DISPLAY_VIEW_ITEM = "DISPLAY_VIEW_ITEM"
    }
}
