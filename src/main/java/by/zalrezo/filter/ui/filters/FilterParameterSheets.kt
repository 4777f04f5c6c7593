/*
 * Builds the bottom sheet or picker dialog for one parameter of a named filter and writes the
 * user's choice back into that filter. createParameterSheet looks the parameter up through
 * Filters, then picks a builder by the parameter's type and name. Each builder converts the
 * parameter into widget values using the locale and registers a listener. Most listeners end in
 * setFilterValue, which applies an edited copy to the filter, found again by name. The address
 * picker instead goes through updateGeoFilter and the filter editor. Price and select sheets also
 * report chip analytics through trackChipClick.
 */
package by.zalrezo.filter.ui.filters

import android.content.Context

import androidx.fragment.app.DialogFragment

import app.analytics9.AnalyticsData
import app.device.LocaleSource
import app.mediator.FeatureProvider
import app.util.DateUtils
import analytics.AnalyticsTracker
import by.zalrezo.core.android.ktx.localizeString
import disclaimer.PriceFilterSheet
import by.zalrezo.filter.Filter
import by.zalrezo.filter.FilterData
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.analytics.ShopChipClicked
import by.zalrezo.filter.analytics.ShopFilterSortingChanged
import by.zalrezo.filter.filter.hasFilterId
import filter.params.findCheckedItem
import filter.params.filterCheckedItems
import filter.params.selectedLabel
import filter.params.subtitleText
import filter.params.toSelectedValues
import filter.params.toChosenValues
import filter.params.toCheckedValues
import filter.state.FilterGeoBox
import filter.state.GeoPoint
import by.zalrezo.filter.ui.address.AddressFilterFragment
import by.zalrezo.filter.ui.data.NumberValue
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.geo.backend.entity.GeoObject
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.CheckboxesBottomSheet
import by.zalrezo.re.ui.widget.bottomsheet.InputBottomSheetFragment
import by.zalrezo.re.ui.widget.bottomsheet.PickerBottomSheetFragment
import by.zalrezo.re.ui.widget.bottomsheet.RadioButtonsBottomSheetFragment
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Locale
import java.util.concurrent.TimeUnit

import app.math.roundFloatToLong

/**
 * Keeps no state of its own beyond the injected collaborators, so every listener looks the filter
 * up again by name when it fires.
 */
class FilterParameterSheets(
    private val filters: Filters,
    private val locale: LocaleSource,
    private val mediator: FeatureProvider,
    private val filterQueryComposer: FilterQueryComposer,
    private val tracker: AnalyticsTracker
) {

    /**
     * Returns null when the parameter is unknown or no branch matches. Branches are tried top to
     * bottom, so the named RangeInputValue cases must stay above the generic RangeInputValue
     * branch, or they would get the number range sheet.
     */
    fun createParameterSheet(
        context: Context,
        filterName: String,
        parameterName: String,
        theme: Int?,
        analyticsData: AnalyticsData? = null
    ): DialogFragment? = when (val parameter = findParameter(filterName, parameterName)) {
        // An unknown filter or parameter name yields no dialog.
        null -> null

        // Each branch value is compared with the subject by equality. When its check passes,
        // takeIf returns the parameter itself, which matches. Otherwise it returns null, which
        // cannot match, because the null subject was already handled above.
        parameter.takeIf { it is ParameterValue.RangeInputValue && it.name == "booking_calendar" } -> createDatePicker(
            filterName,
            parameter as ParameterValue.RangeInputValue
        )
        parameter.takeIf { it is ParameterValue.RangeInputValue && (it.name == "price" || it.name == "square_meter") } -> createPriceSheet(
            context,
            filterName,
            parameter as ParameterValue.RangeInputValue,
            theme,
            analyticsData
        )
        parameter.takeIf { it is ParameterValue.SingleExternalValue } -> createItemPicker(
            filterName,
            parameter as ParameterValue.SingleExternalValue,
            theme
        )
        parameter.takeIf { it is ParameterValue.SingleValue } -> createSelectSheet(
            context,
            filterName,
            parameter as ParameterValue.SingleValue,
            theme,
            analyticsData
        )
        parameter.takeIf { it is ParameterValue.List } -> createMultiSelectSheet(
            filterName,
            parameter as ParameterValue.List,
            theme
        )
        parameter.takeIf { it is ParameterValue.RangeInputValue } -> createNumberRangeSheet(
            context,
            filterName,
            parameter as ParameterValue.RangeInputValue,
            theme
        )
        parameter.takeIf { it is ParameterValue.RangeValue } -> createTextRangeSheet(
            filterName,
            parameter as ParameterValue.RangeValue,
            theme
        )
        // Matched by name alone, and reached only when none of the type checks above succeeded.
        parameter.takeIf { it.name == "address" } -> createAddressPicker(
            filterName,
            parameter
        )
        else -> null
    }

    /**
     * Null when the filter is missing, it has no parameter values, or the map has no entry for
     * parameterName.
     */
    fun findParameter(filterName: String, parameterName: String): ParameterValue? =
        filters.findFilter(filterName)?.parameterValues()?.get(parameterName)

    fun findFilter(filterName: String): Filter? = filters.findFilter(filterName)

    /**
     * Does nothing when no filter has this name, so edits to a removed filter are dropped.
     */
    fun setFilterValue(filterName: String, parameterValue: ParameterValue) {
        findFilter(filterName)?.applyParameterValue(parameterValue)
    }

    fun createMultiSelectSheet(
        filterName: String,
        parameterValue: ParameterValue.List,
        theme: Int?
    ) = CheckboxesBottomSheet.newInstance(
        title = parameterValue.subtitleText(locale),
        values = parameterValue.toCheckedValues(locale),
        theme = theme,
    ).setOnSelectedValuesListener { selectedValues ->
        val chosenValues = parameterValue.filterCheckedItems(selectedValues)
        // An empty selection stores emptyCopy() rather than a copy holding an empty list.
        when {
            chosenValues.isNotEmpty() -> setFilterValue(
                filterName,
                parameterValue.copy(values = chosenValues)
            )
            else -> setFilterValue(filterName, parameterValue.emptyCopy())
        }
    }

    /**
     * Returns null unless the same filter has a "currency" parameter of type SingleValue.
     * Currencies are shown and matched by their localized labels.
     */
    fun createPriceSheet(
        context: Context,
        filterName: String,
        price: ParameterValue.RangeInputValue,
        theme: Int?,
        analyticsData: AnalyticsData?
    ): DialogFragment? {
        val currency = findParameter(filterName, "currency") as? ParameterValue.SingleValue ?: return null
        val currencies = currency.values.mapNotNull { it.labels?.localizeString(locale) }

        // The first currency's label is the default, with "р." used when that value or its label
        // is missing.
        val currentCurrency = currency.values.firstOrNull()?.labels?.localizeString(locale) ?: "р."
        // The preselected currency falls back to the default when none is selected.
        val selectedCurrency = currency.selectedLabel(locale) ?: currentCurrency

        return PriceFilterSheet.newInstance(
            title = price.subtitleText(locale),
            priceFrom = context.getString(R.string.price_from) to price.from,
            priceTo = context.getString(R.string.price_to) to price.to,
            currencies = currencies,
            currentCurrency = selectedCurrency,
            defaultCurrency = currentCurrency,
            theme = theme,
        ).setPriceInputListener { from, to, selectedCurrency ->
            setFilterValue(filterName, price.copy(from = from, to = to))

            // Maps the chosen label back to its value. If no label matches, single becomes null.
            currency.copy(
                single = currency.values.find { value ->
                    value.labels?.localizeString(locale) == selectedCurrency
                }
            ).also {
                // Price and currency are applied as two separate setFilterValue calls, price
                // first.
                setFilterValue(filterName, it)
            }

            // The filter is fetched after both updates, so tracking sees the new values.
            filterName.let(::findFilter)
                .also { trackChipClick(it, price.name, analyticsData) }
        }
    }

    /**
     * The "from" and "to" wheels get separate placeholder entries, with ids "default_from" and
     * "default_to", both titled with the parameter's localized placeholder or an empty string.
     */
    fun createTextRangeSheet(
        filterName: String,
        parameterValue: ParameterValue.RangeValue,
        theme: Int?
    ) = PickerBottomSheetFragment.newInstance(
        title = parameterValue.subtitleText(locale),
        valuesFrom = parameterValue.toChosenValues(locale, parameterValue.from),
        valuesTo = parameterValue.toChosenValues(locale, parameterValue.to),
        defaultValueFrom = ParamCheckedValue(isChecked = false, parameterValue.placeholder?.localizeString(locale).orEmpty(), "default_from"),
        defaultValueTo = ParamCheckedValue(isChecked = false, parameterValue.placeholder?.localizeString(locale).orEmpty(), "default_to"),
        theme = theme
    ).setOnPickedValuesListener { from: CheckedValue<*>, to: CheckedValue<*> ->
        val editedParameter = parameterValue.copy(
            from = parameterValue.findCheckedItem(from),
            to = parameterValue.findCheckedItem(to)
        )
        // Each chosen item is mapped back to a parameter item through findCheckedItem before the
        // range is stored.
        setFilterValue(filterName, editedParameter)
    }

    /**
     * The "From" and "To" labels are capitalized with the device default locale, not the
     * LocaleSource.
     */
    fun createNumberRangeSheet(
        context: Context,
        filterName: String,
        parameterValue: ParameterValue.RangeInputValue,
        theme: Int?
    ): DialogFragment {
        // Only "wheels_et" (the wheel offset) takes negative values.
        val isWheel = parameterValue.id == "wheels_et"
        return InputBottomSheetFragment.newInstance(
            title = parameterValue.subtitleText(locale),
            valueFrom = NumberValue(parameterValue.from, context.getString(R.string.from).capitalize(Locale.getDefault())),
            valueTo = NumberValue(parameterValue.to, context.getString(R.string.to).capitalize(Locale.getDefault())),
            allowNegativeValues = isWheel,
            theme = theme
        ).setOnInputListener { from: Float?, to: Float? ->
            val editedParameter = parameterValue.copy(from = from, to = to)
            // Either bound may be null and is stored as given, which leaves that side of the range
            // open.
            setFilterValue(filterName, editedParameter)
        }
    }

    fun createSelectSheet(
        context: Context,
        filterName: String,
        parameterValue: ParameterValue.SingleValue,
        theme: Int?,
        analyticsData: AnalyticsData?
    ): DialogFragment {
        // The option list is rebuilt for the sort parameter below; other single-value parameters
        // use it unchanged.
        var values: List<ParamCheckedValue> = parameterValue.toSelectedValues(locale)
        val filter = findFilter(filterName)
        val isSortParam = parameterValue.name == "sort_by"
        // True when the filter is missing or its query is null or empty.
        val cachedQuery = filter?.query.isNullOrEmpty()
        val isSellerUnchecked = filterName == "ZALREZO_MARKET"
        // The parameters the composer builds from the current filter are the source of the checked
        // sort option.
        val actualFilterParams = filter?.let(filterQueryComposer::buildParams)
        if (isSortParam) {
            // With no query text, the "scr.d" option is removed from the list.
            if (cachedQuery) {
                values = values.toMutableList()
                    .also { mutableValues ->
                        val salesIndex = mutableValues.indexOfFirst { item: ParamCheckedValue -> item.value == "scr.d" }
                        if (salesIndex != -1) {
                            mutableValues[salesIndex]
                            mutableValues.removeAt(salesIndex)
                        }
                    }
            }
            // "pop" is removed only when a filter exists and booking is disabled; a null filter
            // keeps it, because null == false is false.
            if (filter?.isBookingEnabled == false) {
                values = values.toMutableList()
                    .also { mutableValues ->
                        val popularityIndex = mutableValues.indexOfFirst { item: ParamCheckedValue -> item.value == "pop" }
                        if (popularityIndex != -1) {
                            mutableValues[popularityIndex]
                            mutableValues.removeAt(popularityIndex)
                        }
                    }
            }
            // For "ZALREZO_MARKET" the "lst.d" option stays but is relabelled with the popularity
            // string.
            if (isSellerUnchecked) {
                val burnoutIndex = values.indexOfFirst { item: ParamCheckedValue -> item.value == "lst.d" }
                if (burnoutIndex != -1) {
                    values = values.toMutableList()
                        .also {
                            val oldValue = it[burnoutIndex]
                            it[burnoutIndex] = oldValue.copy(
                                title = context.getString(R.string.filter_sort_by_popularity)
                            )
                        }
                }
            }
            // Marks the option whose value equals the "sort" entry of the built parameters. For
            // example, if sort is "prc.a" and that option sits at index 2, only item 2 is copied
            // with isChecked = true. When nothing matches, the list stays as built.
            val selectedSortParamIndex = actualFilterParams?.get("sort")
                .let { values.indexOfFirst { item -> item.value == it } }
            if (selectedSortParamIndex != -1) {
                values = values.toMutableList()
                    .also { it[selectedSortParamIndex] = values[selectedSortParamIndex].copy(isChecked = true) }
            }
        }

        // Search is enabled only when the parameter's view is "select_search".
        return RadioButtonsBottomSheetFragment.newInstance(
            title = parameterValue.subtitleText(locale),
            values = values,
            isSearchEnabled = parameterValue.view == "select_search",
            searchPlaceholder = parameterValue.placeholder?.localizeString(locale),
        ).setOnItemSelected { chosenValue ->
            parameterValue.findCheckedItem(chosenValue)?.let {
                // Picks that findCheckedItem cannot map are ignored, so nothing is applied or
                // tracked.
                setFilterValue(filterName, parameterValue.copy(single = it))
                // Uses the filter captured when the sheet was built, not a fresh lookup.
                trackChipClick(filter, parameterValue.name, analyticsData)
            }
        }
    }

    /**
     * Sends an event only when the filter exists, the parameter name is non-empty, the filter has
     * an id and the analytics SOURCE is "chips". Only "sort_by" and "price" produce events.
     */
    fun trackChipClick(
        filter: Filter?,
        parameterName: String?,
        analyticsData: AnalyticsData?
    ) {
        val source = analyticsData?.getValue("SOURCE")
        val userType = analyticsData?.getValue("SHOP_USER_TYPE")
        if (filter != null && !parameterName.isNullOrEmpty() && filter.hasFilterId() && source == "chips") {
            when (parameterName) {
                "sort_by" -> {
                    // Reads the sort value from the filter, which the callers update before
                    // tracking. For example, "prc.d" maps to EXPENSIVE, while "lst.d" and any
                    // unrecognized value map to NEW.
                    val value = filter.getParameterText("sort_by")
                    val sorting = when (value) {
                        "prc.a" -> ShopFilterSortingChanged.Sorting.CHEAP
                        "lst.d" -> ShopFilterSortingChanged.Sorting.NEW
                        "prc.d" -> ShopFilterSortingChanged.Sorting.EXPENSIVE
                        else -> ShopFilterSortingChanged.Sorting.NEW
                    }
                    tracker.track(ShopFilterSortingChanged(sorting))
                }
                "price" -> tracker.track(ShopChipClicked(ShopChipClicked.Chip.PRICE, userType))
                else -> {}
            }
        }
    }

    /**
     * Returns null when the parameter has no external values URL. The picker comes from the
     * feature provider.
     */
    fun createItemPicker(
        filterName: String,
        parameterValue: ParameterValue.SingleExternalValue,
        theme: Int?
    ): DialogFragment? {
        val endUrl: String = parameterValue.externalValuesUrl ?: return null
        val picker = mediator.externalValuesPicker
        return picker.createPicker(
            title = parameterValue.subtitleText(locale),
            externalValuesUrl = endUrl,
            searchPlaceholder = parameterValue.placeholder?.localizeString(locale)
        ) { selected ->
            val edited = parameterValue.copy(single = ParameterValueItem(selected.value, selected.label))
            // The picked value and label are wrapped in a new ParameterValueItem that replaces the
            // single value.
            setFilterValue(filterName, edited)
        }
    }

    fun createAddressPicker(
        filterName: String,
        parameterValue: ParameterValue
    ): DialogFragment? {
        // The current serialized value is passed as the address to prefill.
        val fragment = AddressFilterFragment.newInstance(
            title = parameterValue.subtitleText(locale),
            address = parameterValue.serializedValue,
        )
        // A selected GeoObject goes through updateGeoFilter rather than setFilterValue, because it
        // touches several parameters at once.
        return fragment.withOnSelectListener { geoObject: GeoObject ->
            updateGeoFilter(filterName, geoObject)
        }
    }

    fun createDatePicker(
        filterName: String,
        parameterValue: ParameterValue.RangeInputValue
    ): DialogFragment? {
        // Restricts selection to dates from the start of the current month onward.
        val constraints = CalendarConstraints.Builder()
            .setStart(MaterialDatePicker.thisMonthInUtcMilliseconds())
            .build()
        // Parameter bounds are stored in days, the picker works in milliseconds
        val longFrom = parameterValue.from?.roundFloatToLong() ?: 0L
        // A missing bound becomes 0. For example, 19000 days becomes 19000 × 86,400,000 ms.
        val dateFrom = TimeUnit.DAYS.toMillis(longFrom)
        // The preselection pair exists only when both bounds are non-zero, so a half-set range
        // opens the picker empty.
        val longTo = parameterValue.to?.roundFloatToLong() ?: 0L
        val dateTo = TimeUnit.DAYS.toMillis(longTo)
            .takeIf { dateFrom != 0L && it != 0L }
            ?.let { androidx.core.util.Pair(dateFrom, it) }

        return MaterialDatePicker.Builder
            .dateRangePicker()
            .setTitleText(parameterValue.subtitleText(locale))
            .setTheme(UiR.style.Theme_Zalrezo_Booking_Calendar)
            .apply { setCalendarConstraints(constraints) }
            .let {
                // Without a pair, the builder is built without a selection.
                dateTo?.let(it::setSelection)?.build() ?: it.build()
            }.apply {
                // Both ends must be present; otherwise the click changes nothing.
                addOnPositiveButtonClickListener { pair ->
                    val first = pair.first ?: return@addOnPositiveButtonClickListener
                    val second = pair.second ?: return@addOnPositiveButtonClickListener
                    // Millisecond picks are converted back to whole days since the epoch, matching
                    // the stored units.
                    setFilterValue(
                        filterName,
                        parameterValue.copy(
                            from = DateUtils.daysSinceEpoch(first).toFloat(),
                            to = DateUtils.daysSinceEpoch(second).toFloat()
                        )
                    )
                }
            }
    }

    /**
     * Passing null clears the search address and sets neither area nor region.
     */
    fun updateGeoFilter(filterName: String, geoObject: GeoObject?) {
        val cityId: String? = geoObject?.getTagForSearch()
        val address: String? = geoObject?.address
        // A search address is built only when both the search tag and the address text exist.
        val searchAddress: FilterData.SearchAddress? = if (cityId != null && address != null) {
            // boundedby is read as longitude, latitude pairs: [27.4, 53.8, 27.7, 54.0] gives
            // corner1 (lat 53.8, lon 27.4) and corner2 (lat 54.0, lon 27.7). Fewer than four
            // numbers give no box.
            val geoBox: FilterGeoBox? = geoObject
                .coordinates
                ?.boundedby
                ?.takeIf { it.size >= 4 }
                ?.let {
                    FilterGeoBox(
                        corner1 = GeoPoint(latitude = it[1], longitude = it[0]),
                        corner2 = GeoPoint(latitude = it[3], longitude = it[2]),
                    )
                }
            FilterData.SearchAddress(
                name = address,
                searchTag = cityId,
                boundingBox = geoBox
            )
        } else null

        // When no filter has this name, the editor never runs and no change is emitted.
        val filter = filterName.let(::findFilter)
        // Area, region and search address are set through the editor, so a single change is
        // emitted.
        filter?.buildFilterEditor {
            geoObject?.area?.let {
                // The area is written under the key held in Filters.AreaHackConfig.areaHack, as a
                // string.
                setParameter(Filters.AreaHackConfig.areaHack, it.toString())
            }
            geoObject?.region?.let {
                setParameter("region", it.toString())
            }

            setSearchAddress(searchAddress)
        }?.emitChange()
    }

}
