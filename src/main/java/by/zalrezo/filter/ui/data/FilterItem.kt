/*
 * Turns a filter's parameter values into a flat list of typed rows for a filter screen. FilterItem
 * is a sealed hierarchy whose itemId is either the backing parameter's id, for rows implementing
 * ParameterValueProvider, or a fixed string for standalone rows such as the search field or the
 * save button. FilterItemBuilder.buildItems walks the parameters once and maps each one to at most
 * one row, using the first matching rule in a when chain. It then prunes the list by itemId in
 * three passes. Guest counters are assembled separately by buildGuestsItem from the filter's guest
 * state and child-age options, and labels are resolved through the injected StringProvider and
 * LocaleSource.
 */
package by.zalrezo.filter.ui.data

import app.device.LocaleSource
import app.filter.format.ParameterFormatter
import app.format2.DecimalFormatter
import app.resources.StringProvider
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.removeWhitespace
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.R.drawable
import by.zalrezo.filter.extensions.booking.getBookingData
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import filter.params.chosenLabel
import filter.params.joinLabels
import filter.params.matchesView
import filter.params.selectedLabel
import filter.params.subtitleText
import filter.params.titleText
import filter.params.toCheckedValues
import filter.params.toSelectedValues
import filter.state.getGuests
import filter.state.isRentCategory

/**
 * Base of every row. itemId is the key that the builder's pruning steps match against, so rows
 * built from parameters with the same id share it. For provider rows, itemId is read from
 * parameterValue once in the constructor, so assigning a new parameterValue to a var property
 * later leaves itemId unchanged.
 */
sealed class FilterItem(val itemId: String) {

    companion object

    /**
     * buildItems creates this only for the checkbox-view parameter named re_payment_online; every
     * other checkbox parameter becomes a plain Checkbox.
     */
    data class CheckboxBookingPrepayment(
        val name: String,
        val isChecked: Boolean,
        override var parameterValue: ParameterValue.BoolValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * buildItems sets address to null; the title comes from the parameter's subtitle text.
     */
    data class Address(
        val title: String,
        val address: String?,
        override var parameterValue: ParameterValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * parameterValue holds the parent_category parameter even when value shows the child
     * category's label, so itemId follows the parent's id.
     */
    data class Category(
        val name: String,
        val value: String?,
        override var parameterValue: ParameterValue.SingleValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * value is the text from ParameterFormatter.formatDateRange over the parameter's from and to.
     */
    data class CalendarRange(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.RangeInputValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    data class Region(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    data class RegionPlaceholder(
        val name: String,
        override val parameterValue: ParameterValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * Rows built from select views get iconResId -1, and isSearchEnabled is true only for the
     * select_search view.
     */
    data class Select(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.SingleValue,
        var iconResId: Int,
        val isSearchEnabled: Boolean
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * Produced only when the external parameter has a non-empty externalValuesUrl; buildItems
     * always sets isSearchEnabled to true for these rows.
     */
    data class SelectExternal(
        val name: String,
        val value: String?,
        val externalValuesUrl: String,
        override val parameterValue: ParameterValue.SingleExternalValue,
        var iconResId: Int,
        val isSearchEnabled: Boolean
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    data class Checkbox(
        val name: String,
        val isChecked: Boolean,
        override var parameterValue: ParameterValue.BoolValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * collapsed comes from rawInput keyed by the parameter id, and isMultiselect is false only for
     * the select_chips view.
     */
    data class Chips(
        val label: String,
        val values: List<ParamCheckedValue>,
        override val parameterValue: ParameterValue,
        val isMultiselect: Boolean,
        val collapsed: Boolean
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * Built only when the parameter both matches the input view and is a TextValue; value is the
     * parameter's current text.
     */
    data class Input(
        val hint: String,
        val value: String?,
        override val parameterValue: ParameterValue.TextValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * priceFrom and priceTo are text that prefers the user's raw input over the formatted
     * parameter bounds. currenciesLabels is empty when the filter has booking enabled or has no
     * currency parameter.
     */
    data class Price(
        override val parameterValue: ParameterValue.RangeInputValue,
        val currencies: ParameterValue.SingleValue?,
        val title: String,
        val priceFrom: String?,
        val priceTo: String?,
        val currency: String?,
        val currenciesLabels: List<String>,
        val defaultCurrency: String
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * values is a single string made by joinLabels from the list parameter.
     */
    data class Multiselect(
        val name: String,
        val values: String?,
        override val parameterValue: ParameterValue.List
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * description is the parameter's title text, while name uses the subtitle text as most rows
     * do.
     */
    data class EcomCheckbox(
        val name: String,
        val description: String,
        val isChecked: Boolean,
        override var parameterValue: ParameterValue.BoolValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * value is formatted by ParameterFormatter.formatPriceItems with the locale, from the
     * RangeValue's from and to.
     */
    data class Range(
        val name: String,
        val value: String?,
        override val parameterValue: ParameterValue.RangeValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * allowNegativeValues is true only when the parameter id is wheels_et.
     */
    data class RangeInput(
        val name: String,
        val value: String?,
        val allowNegativeValues: Boolean,
        override val parameterValue: ParameterValue.RangeInputValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    /**
     * Uses a fixed itemId, so it is never matched by the parameter-based pruning lists below.
     */
    data class DisplayView(
        val displayView: by.zalrezo.filter.data.DisplayView,
        val parentCategory: Long?
    ) : FilterItem("DISPLAY_VIEW_ITEM")

    data class MultipleFilters(
        val title: String,
        val label: String?,
        val icon: Int,
        val paramKeys: List<String>
    ) : FilterItem("GROUPED_LOCATION")

    /**
     * In the row as built, counters holds the adults counter first, followed by one counter per
     * child-age option. guestData is taken from the filter's booking data at build time.
     */
    data class Guests(
        val title: String,
        val commonLimit: Int,
        val counters: List<Counter>,
        override val parameterValue: ParameterValue,
        val guestData: Map<Int, Int>,
        val isTravelingCategory: Boolean
    ) : FilterItem(parameterValue.id), ParameterValueProvider {

        /**
         * lowerLimit and upperLimit default to 0, and buildGuestsItem sets neither.
         */
        data class Counter(
            val title: String,
            val subtitle: String,
            val counter: Int,
            val option: ParameterValueItem?,
            val lowerLimit: Int = 0,
            val upperLimit: Int = 0
        ) {
            /**
             * True for the adults counter, which buildGuestsItem creates without an option.
             */
            val hasNoOption: Boolean get() = option == null

            /**
             * Selected only when an option exists and its value is exactly the string "1"; a null
             * option yields false.
             */
            fun isSelected(): Boolean {
                return option?.isSelected() == true
            }

            private fun ParameterValueItem.isSelected(): Boolean {
                return value == "1"
            }
        }
    }

    data object MoreFiltersButton : FilterItem("MORE_FILTERS_ITEM")

    /**
     * Row with a fixed id. Each chip pairs one of the three ReType entries with its selection
     * state, and labelRes gives the string resource to show.
     */
    data class ReTypeChips(
        val chips: List<ReTypeChip>
    ) : FilterItem("re_type_chips") {

        enum class ReType(val labelRes: Int) {
            BUY(R.string.filter_re_filter_type_buy),
            RENT(R.string.filter_re_filter_type_rent),
            BED(R.string.filter_re_type_rent_bed)
        }

        data class ReTypeChip(
            val type: ReType,
            val isSelected: Boolean
        )
    }

    data object SaveSearch : FilterItem("save_search_button")

    data class Search(
        val query: String?,
        val placeholder: Int
    ) : FilterItem("SEARCH_ITEM")

    class Switch protected constructor() : FilterItem("") {
        val isChecked: Boolean
            get() = throw NullPointerException()

        override fun equals(other: Any?): Boolean = throw NullPointerException()

        override fun hashCode(): Int = throw NullPointerException()
    }

    data class SelectedFilters(
        val filterChips: FilterChips
    ) : FilterItem("FILTER_CHIPS")

    /**
     * Built by buildSortBy. values lists every option of the parameter, with only the currently
     * selected one checked.
     */
    data class SortBy(
        val name: String,
        val values: List<ParamCheckedValue>,
        override var parameterValue: ParameterValue.SingleValue
    ) : FilterItem(parameterValue.id), ParameterValueProvider

    data object TravelingDisclaimer : FilterItem("TRAVELING_DISCLAIMER")

    /**
     * Implemented by the rows backed by a parameter, so callers can reach the parameter without
     * knowing the concrete row type.
     */
    interface ParameterValueProvider {
        val parameterValue: ParameterValue
    }

    /**
     * Open so subclasses can override buildItems. resources resolves fixed strings for guests and
     * price ranges, and locale localizes parameter labels.
     */
    open class FilterItemBuilder(
        private val resources: StringProvider,
        private val locale: LocaleSource
    ) {
        companion object {
            fun isCategory(value: ParameterValue): Boolean = value.name == "category"
            /**
             * Splits at the first opening parenthesis, so "Child (3-5 years)" gives "Child" and
             * "(3-5 years)". With no parenthesis, indexOf returns -1, substring throws, and the
             * catch returns the whole name with an empty suffix. A name that starts with "(" gives
             * an empty first part.
             */
            fun splitNameAndSuffix(name: String): Pair<String, String> {
                val index = name.indexOf("(")
                return try {
                    val nameText = name.substring(0, index).trim()
                    val suffixText = name.substring(index, name.length).trim()
                    nameText to suffixText
                } catch (error: Throwable) {
                    name to ""
                }
            }
            /**
             * Compares against itemId, which for provider rows is the parameter id, not its name.
             */
            fun isNotIn(itemIds: Array<out String>, item: FilterItem) = !itemIds.contains(item.itemId)
        }

        /**
         * Each parameter yields at most one row, chosen by the first true branch of the when
         * below, so branch order decides the row when several conditions hold. items is passed
         * into canAddCouchettes while it is still being filled, which limits Guests to the first
         * guest-related parameter. rawInput carries typed text, keyed by parameter name for prices
         * and by parameter id for chip collapse state.
         */
        open fun buildItems(
            filter: Filter,
            values: List<ParameterValue>,
            rawInput: Map<String, String>
        ): List<FilterItem> {
            val items = ArrayList<FilterItem>()
            for (param in values) {
                val item: FilterItem? = when {
                    // Fires for the category parameter, or for parent_category when no category
                    // parameter exists, so a category pair yields one Category row rather than
                    // two. If there is no parent_category single-value parameter, continue skips
                    // the current parameter entirely.
                    param.name == "parent_category" && !values.any { isCategory(it) } ||
                        param.name == "category" -> {
                        val parentCategoryParam = values.firstOrNull { it.name == "parent_category" }
                            as? ParameterValue.SingleValue ?: continue
                        val categoryParam = values.find { it.name == "category" } as? ParameterValue.SingleValue
                        // The child category's label wins when it is present and not empty;
                        // otherwise the parent's label is shown.
                        val categoryValue = if (categoryParam != null && !categoryParam.isEmpty()) {
                            categoryParam.selectedLabel(locale)
                        } else {
                            parentCategoryParam.selectedLabel(locale)
                        }
                        Category(
                            name = param.subtitleText(locale),
                            value = categoryValue,
                            parameterValue = parentCategoryParam
                        )
                    }

                    param.name == "b2c_availability" -> {
                        // Cast without a check, so a b2c_availability parameter that is not a
                        // BoolValue throws ClassCastException.
                        param as ParameterValue.BoolValue
                        EcomCheckbox(
                            name = param.subtitleText(locale),
                            isChecked = param.isSelected,
                            description = param.titleText(locale),
                            parameterValue = param
                        )
                    }

                    // Guest-related parameters become a Guests row only through this check, which
                    // also looks at the rows built so far.
                    canAddCouchettes(filter, param, items) -> buildGuestsItem(
                        amountOfQuestsParameter = param,
                        filter = filter,
                        locale = locale
                    )

                    param.name == "booking_calendar" &&
                        param is ParameterValue.RangeInputValue -> {
                        val range = ParameterFormatter.formatDateRange(param.from, param.to)
                        CalendarRange(
                            name = param.subtitleText(locale),
                            value = range,
                            parameterValue = param
                        )
                    }

                    // The sort_by parameter must be a SingleValue; it becomes a SortBy row.
                    param.name == "sort_by" -> buildSortBy(param as ParameterValue.SingleValue)
                    param.name == "address" -> {
                        Address(
                            title = param.subtitleText(locale),
                            address = null,
                            parameterValue = param
                        )
                    }

                    param.name == "sort_by" -> Select(
                        name = param.subtitleText(locale),
                        value = (param as ParameterValue.SingleValue).selectedLabel(locale),
                        isSearchEnabled = false,
                        iconResId = drawable.filter_ic_sorting,
                        parameterValue = param
                    )
                    param.name == "region" -> {
                        // Looks up the area parameter whose name is configured in
                        // Filters.AreaHackConfig and formats it together with the region. The area
                        // parameter's own row is dropped later by excludeNamed when its itemId
                        // matches that name.
                        val areaParameterHack = values.find { it.name == Filters.AreaHackConfig.areaHack }
                        // A localized placeholder, when present, is used as the row's name instead
                        // of the subtitle.
                        val name = param.placeholder?.localizeString(locale) ?: param.subtitleText(locale)
                        val value = ParameterFormatter.formatAreaWithRegion(
                            area = areaParameterHack,
                            region = param as? ParameterValue.SingleValue,
                            locale = locale
                        )
                        Region(
                            name = name,
                            value = value,
                            parameterValue = param
                        )
                    }

                    (param.name == "price" || param.name == "square_meter") && param is ParameterValue.RangeInputValue -> {
                        val currencies = values.find { it.name == "currency" } as? ParameterValue.SingleValue
                        val currencyLabels: List<String>
                        val defaultLabel: String
                        // With booking enabled, or with no currency parameter, the row offers no
                        // currency choice and falls back to the literal default label.
                        if (currencies != null && !filter.isBookingEnabled) {
                            currencyLabels = currencies.values.mapNotNull { item ->
                                item.labels?.localizeString(locale)
                            }
                            // Default label order: the selected currency's label, then the first
                            // option's label, then the literal.
                            defaultLabel = currencies.single?.labels?.localizeString(locale)
                                ?: currencies.values.firstOrNull()?.labels?.localizeString(locale)
                                ?: "р."
                        } else {
                            currencyLabels = emptyList()
                            defaultLabel = "р."
                        }

                        // Raw text is a "from,to" pair keyed by parameter name. For "100," the
                        // split gives "100" and "", so priceTo is the empty string rather than the
                        // formatted bound. For "100" alone, getOrNull(1) is null, so priceTo falls
                        // back to the formatted param.to with its whitespace removed.
                        val priceFromRaw = rawInput[param.name]?.split(",")
                        val priceFrom = priceFromRaw?.getOrNull(0) ?: DecimalFormatter.formatNullable(param.from)?.removeWhitespace()
                        val priceTo = priceFromRaw?.getOrNull(1) ?: DecimalFormatter.formatNullable(param.to)?.removeWhitespace()

                        Price(
                            currencies = currencies,
                            title = param.subtitleText(locale),
                            priceFrom = priceFrom,
                            priceTo = priceTo,
                            currency = currencies?.single?.labels?.localizeString(locale),
                            currenciesLabels = currencyLabels,
                            defaultCurrency = defaultLabel,
                            parameterValue = param
                        )
                    }
                    param.matchesView("checkbox", ParameterValue.BoolValue::class.java) -> {
                        if (param.name == "re_payment_online") {
                            param as ParameterValue.BoolValue
                            CheckboxBookingPrepayment(
                                name = param.subtitleText(locale),
                                isChecked = param.isSelected,
                                parameterValue = param
                            )
                        } else {
                            param as ParameterValue.BoolValue
                            Checkbox(
                                name = param.subtitleText(locale),
                                isChecked = param.isSelected,
                                parameterValue = param
                            )
                        }
                    }

                    // Category names are excluded so that parent_category, which the first branch
                    // passes over while a category parameter exists, does not also appear as a
                    // select.
                    param.name != "parent_category" && param.name != "category" &&
                        (param.matchesView("select", ParameterValue.SingleValue::class.java) ||
                            param.matchesView("select_search", ParameterValue.SingleValue::class.java)) -> Select(
                        name = param.subtitleText(locale),
                        value = (param as ParameterValue.SingleValue).selectedLabel(locale),
                        isSearchEnabled = param.view == "select_search",
                        iconResId = -1,
                        parameterValue = param
                    )

                    // Parameters with these views must be ParameterValue.List, or the cast throws.
                    param.matchesView("multiselect_and") ||
                        param.matchesView("multiselect_or") -> Multiselect(
                        name = param.subtitleText(locale),
                        values = (param as ParameterValue.List).joinLabels(locale),
                        parameterValue = param
                    )

                    param.matchesView("select_chips") ||
                        param.matchesView("multiselect_chips_and") ||
                        param.matchesView("multiselect_chips_or") -> {
                        // List parameters map to checked values and single values to selected
                        // values; any other type gives chips with no values.
                        val paramValueItems = when (param) {
                            is ParameterValue.List -> param.toCheckedValues(locale)
                            is ParameterValue.SingleValue -> param.toSelectedValues(locale)
                            else -> emptyList()
                        }
                        // A missing rawInput entry counts as "true", so chips start collapsed; any
                        // stored text other than "true" shows them expanded.
                        Chips(
                            label = param.subtitleText(locale),
                            values = paramValueItems,
                            parameterValue = param,
                            isMultiselect = !param.matchesView("select_chips"),
                            collapsed = (rawInput[param.id] ?: "true") == "true"
                        )
                    }

                    param.matchesView("select_range") -> {
                        Range(
                            name = param.subtitleText(locale),
                            value = ParameterFormatter.formatPriceItems(
                                locale = locale,
                                from = (param as ParameterValue.RangeValue).from,
                                to = param.to
                            ),
                            parameterValue = param
                        )
                    }

                    // Unlike select_range, the value text is formatted through resources rather
                    // than the locale, and the parameter must be a RangeInputValue.
                    param.matchesView("input_range") -> {
                        val allowNegativeValues = param.id == "wheels_et"
                        RangeInput(
                            name = param.subtitleText(locale),
                            allowNegativeValues = allowNegativeValues,
                            value = ParameterFormatter.formatPriceRange(
                                resources = resources,
                                from = (param as ParameterValue.RangeInputValue).from,
                                to = param.to
                            ),
                            parameterValue = param
                        )
                    }

                    param.matchesView("input") && param is ParameterValue.TextValue -> Input(
                        hint = param.subtitleText(locale),
                        value = param.text,
                        parameterValue = param
                    )

                    // A null or empty externalValuesUrl makes this branch yield null, so the
                    // parameter gets no row.
                    param is ParameterValue.SingleExternalValue ->
                        param.externalValuesUrl?.takeIf { it.isNotEmpty() }?.let { externalValuesUrl ->
                            SelectExternal(
                                name = param.subtitleText(locale),
                                value = param.chosenLabel(locale),
                                externalValuesUrl = externalValuesUrl,
                                parameterValue = param,
                                iconResId = -1,
                                isSearchEnabled = true
                            )
                        }

                    else -> null
                }
                // Null results, from unmatched parameters or from the external branch, are dropped
                // here.
                item?.let(items::add)
            }
            // Pruning order: rows whose itemId is one of the helper names go first, then couchette
            // rows give way to a booking_guests row, then the category-specific booking rows are
            // removed.
            return excludeNamed(items, "currency", Filters.AreaHackConfig.areaHack, "area", "category")
                .removeCouchettesIfGuests()
                .excludeBookingItems(filter)
        }

        fun buildGuestsItem(
            amountOfQuestsParameter: ParameterValue,
            filter: Filter,
            locale: LocaleSource
        ): Guests {
            // The adults counter has no option, which Counter.hasNoOption reports, and its count
            // comes from the filter's guest state.
            val adultsCounter = Guests.Counter(
                title = resources.getString(R.string.filter_re_guests_adults),
                subtitle = resources.getString(R.string.filter_re_guests_adults_subtitle),
                counter = filter.getGuests().adultCount,
                option = null
            )

            val shouldFilterChildren = filter.categoryId == 1010L ||
                filter.categoryId?.let { it < 1020L } == true

            val childList = mutableListOf<Guests.Counter>()
            // Child-age options are looked up in the parameter values the filter returns for an
            // input map with re_children_possible set to "1". If that result has no
            // re_children_age List, only the adults counter remains.
            val childItems = filter.parameterValues(mapOf("re_children_possible" to "1"), true).values
                .find { it.id == "re_children_age" } as? ParameterValue.List
            childItems?.values?.forEach { value ->
                val label = value.labels?.localizeString(locale).orEmpty()
                // Each label is split so that a trailing parenthesized part becomes the counter's
                // subtitle, and a null label becomes an empty title.
                val splitLabels = splitNameAndSuffix(label)
                childList += Guests.Counter(
                    title = splitLabels.first,
                    subtitle = splitLabels.second,
                    counter = filter.getGuests().getCount(value),
                    option = value
                )
            }

            // isTravelingCategory uses the same category id that excludeBookingItems checks.
            return Guests(
                title = resources.getString(R.string.filter_re_guests),
                commonLimit = 41,
                counters = listOf(adultsCounter) + childList,
                parameterValue = amountOfQuestsParameter,
                guestData = filter.getBookingData().guestsCount,
                isTravelingCategory = filter.categoryId == 25010L
            )
        }

        /**
         * Keeps the remaining rows in their original order. The listed ids cover the guest,
         * couchette, calendar, region and address rows.
         */
        fun List<FilterItem>.excludeBookingItems(filter: Filter): List<FilterItem> {
            if (filter.categoryId != 25010L) return this // traveling category only
            val itemIds = listOf("flat_rent_couchettes", "booking_guests", "house_rent_couchettes", "booking_calendar", "region", "address")
            return mutableListOf<FilterItem>().also { list ->
                for (item in this) {
                    if (item.itemId !in itemIds) {
                        list.add(item)
                    }
                }
            }
        }

        /**
         * Drops rows whose itemId equals any of the given names and keeps the rest in order; with
         * no names, it returns a new list of every row.
         */
        fun excludeNamed(
            filterItems: List<FilterItem>,
            vararg names: String
        ): List<FilterItem> = filterItems.asSequence().filter { isNotIn(names, it) }.toList()

        /**
         * Each option becomes a ParamCheckedValue that is checked only when it equals the
         * parameter's single selected item; a missing label becomes an empty string.
         */
        fun buildSortBy(parameterValue: ParameterValue.SingleValue): SortBy {
            return SortBy(
                parameterValue.subtitleText(locale),
                parameterValue.values.map { item ->
                    ParamCheckedValue(
                        parameterValue.single == item,
                        item.labels?.localizeString(locale).orEmpty(),
                        item.value,
                        null,
                        item.isNew
                    )
                },
                parameterValue
            )
        }

        /**
         * Couchette rows are dropped only when a row with itemId booking_guests exists; an empty
         * list, or one without that row, is returned as is.
         */
        fun List<FilterItem>.removeCouchettesIfGuests(): List<FilterItem> {
            if (isEmpty()) return this
            val hasGuests = any { it.itemId == "booking_guests" }
            return if (hasGuests) filterNot { it.itemId == "house_rent_couchettes" || it.itemId == "flat_rent_couchettes" } else this
        }

        /**
         * True only when three things hold: no guest-related row has been built yet, the category
         * is viable, and the parameter's name is one of the three guest-related names. For
         * example, category 1020 with isRentCategory false is not viable, so its couchette
         * parameter falls through to later branches, while category 25000 is viable regardless of
         * isRentCategory.
         */
        fun canAddCouchettes(
            filter: Filter,
            parameterValue: ParameterValue,
            filterItems: ArrayList<FilterItem>
        ): Boolean {
            val itemIds = listOf("flat_rent_couchettes", "booking_guests", "house_rent_couchettes")
            val fromResidenceCategory = filter.categoryId == 25000L || filter.categoryId == 25010L
            val rentCategory = filter.categoryId == 1010L ||
                filter.categoryId == 1020L ||
                filter.categoryId == 1040L
            val viable = (rentCategory && filter.isRentCategory) || fromResidenceCategory
            val isGuestRelated = parameterValue.name == "flat_rent_couchettes" ||
                parameterValue.name == "booking_guests" ||
                parameterValue.name == "house_rent_couchettes"
            return filterItems.filter { it.itemId in itemIds }.isEmpty() && viable && isGuestRelated // we should have only one guest related item in filter
        }
    }
}
