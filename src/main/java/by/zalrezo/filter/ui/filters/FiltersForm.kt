/*
 * Builds the list of form items for a filter screen and turns user edits into updated filter
 * flows. Item lists come from two interactors, keyed by filter type and the shared collapsedChips
 * map. They then pass through setUpFilterItems, a fixed chain of in-place edits that inserts,
 * removes, regroups and rewrites items by id, category id and filter type. Most edit methods
 * observe the stored filter, apply a change object inside mapLatest and re-emit the same filter.
 * Display-view choice is split between a preferences store and an in-memory holder, so
 * resetDisplayViewIfNeeded, changeDisplayView and getDisplayView must agree on which parent
 * category uses which.
 */
package by.zalrezo.filter.ui.filters

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.feature.toggles.entities.DefaultListingType
import by.zalrezo.feature.toggles.getDefaultListingType
import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.filter.R
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.data.FilterIdSets
import by.zalrezo.filter.data.FilterParamKeys
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.data.GetFilterItemsInteractor
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractor
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.FilterItem.Address as AddressItem
import by.zalrezo.filter.ui.data.FilterItem.Category as CategoryItem
import by.zalrezo.filter.ui.data.FilterItem.Chips as ChipsItem
import by.zalrezo.filter.ui.data.FilterItem.DisplayView as DisplayViewItem
import by.zalrezo.filter.ui.data.FilterItem.Guests as GuestsItem
import by.zalrezo.filter.ui.data.FilterItem.MoreFiltersButton as MoreFiltersButtonItem
import by.zalrezo.filter.ui.data.FilterItem.MultipleFilters as MultipleFiltersItem
import by.zalrezo.filter.ui.data.FilterItem.ParameterValueProvider
import by.zalrezo.filter.ui.data.FilterItem.ReTypeChips
import by.zalrezo.filter.ui.data.FilterItem.ReTypeChips.ReType
import by.zalrezo.filter.ui.data.FilterItem.ReTypeChips.ReTypeChip
import by.zalrezo.filter.ui.data.FilterItem.Region as RegionItem
import by.zalrezo.filter.ui.data.FilterItem.RegionPlaceholder as RegionPlaceholderItem
import by.zalrezo.filter.ui.data.FilterItem.SaveSearch as SaveSearchButtonItem
import by.zalrezo.filter.ui.data.FilterItem.Search as SearchItem
import by.zalrezo.filter.ui.data.FilterItem.SelectedFilters as SelectedFiltersItem
import by.zalrezo.filter.ui.data.FilterItem.SortBy as SortByItem
import by.zalrezo.filter.ui.data.FilterItem.TravelingDisclaimer as TravelingDisclaimerItem
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import listing.ListingConfigProvider
import app.device.LocaleSource
import app.navigation.FilterConfig.FilterType
import filter.params.displayLabel
import filter.state.rentParameterValue
import filter.state.isLetFilter
import filter.state.isSellFilter
import app.resources.StringProvider
import prefs.keys.DisplayViewKeys
import app.preferences2.PreferencesStore
import kotlin.LazyThreadSafetyMode
import kotlin.Pair

/**
 * Keeps two pieces of mutable state across calls, collapsedChips and paymentMethodsChipsActive, so
 * one instance carries chip collapse and payment-chip trimming from one form build to the next.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FiltersForm(
    private val filterItemsInteractor: GetFilterItemsInteractor,
    private val multipleFilterItemsInteractor: GetMultipleFilterItemsInteractor,
    private val filterRepository: FilterRepository,
    private val filterQueryComposer: FilterQueryComposer,
    @DisplayViewKeys private val appPreferencesStorage: PreferencesStore,
    private val dispatchers: DispatcherProvider,
    private val resourcesProvider: StringProvider,
    private val filterChipsRepository: FilterChipsRepository,
    internal val locale: LocaleSource,
    private val displayViewStateHolder: ListingConfigProvider
) {

    companion object {
        /**
         * Item ids that addAddressGroupChip merges into one location entry, but only when at least
         * two of them are present as parameter items.
         */
        private val locationParamKeys = listOf("metro", "address", "re_district")
    }

    /**
     * Computed on first access with no synchronization and reused for the life of the form; a null
     * result makes isSupportedVertical treat the vertical list as empty.
     */
    private val defaultListingType: DefaultListingType? by lazy(LazyThreadSafetyMode.NONE) { getDefaultListingType() }

    /**
     * Starts true and is only ever set to false, by disablePaymentMethodsChips or by
     * limitPaymentMethods once a related item holds a value; after that, trimming stops for this
     * instance.
     */
    private var paymentMethodsChipsActive = true

    /**
     * Maps item id to "true" or "false". It is passed by reference to both interactors on every
     * build, so entries written by saveChipCollapsedState shape later lists until cleared here or
     * by resetAndWatchFilter.
     */
    internal val collapsedChips = mutableMapOf<String, String>()

    fun clearCollapsedChips() {
        collapsedChips.clear()
    }

    fun disablePaymentMethodsChips() {
        paymentMethodsChipsActive = false
    }

    /**
     * For any parent category other than 13000 the holder is cleared. For 13000 it is seeded with
     * BIG only when empty, so a view picked earlier survives rebuilds; getDisplayView reads the
     * holder only for that same parent.
     */
    private fun Filter.resetDisplayViewIfNeeded() {
        val currentDisplayView = displayViewStateHolder.displayView.value
        if (getParentCategoryId() != 13000L) {
            displayViewStateHolder.clear()
            return
        }
        if (currentDisplayView == null) {
            displayViewStateHolder.setDisplayView(DisplayView.BIG)
        }
    }

    fun saveChipCollapsedState(chipsItem: ChipsItem, collapsed: Boolean) {
        // Overwrites any earlier entry for the same item id, so the latest toggle wins.
        collapsedChips += chipsItem.itemId to collapsed.toString()
    }

    fun changeCurrency(
        filterName: String,
        currencyParameter: ParameterValue.SingleValue?,
        currency: String,
    ): Flow<Filter> {
        // With no currency parameter nothing is emitted and the stored filter is left untouched.
        if (currencyParameter == null) return emptyFlow()

        // ChangeCurrencyLambda is applied in place to each emitted filter, and the same object is
        // passed on. mapLatest cancels an unfinished run when a newer filter arrives. Any
        // exception ends the flow without an error reaching the collector.
        return watchFilter(filterName)
            .mapLatest { filter -> ChangeCurrencyLambda(currencyParameter, this, currency).invoke(filter); filter }
            .catch { }
            .flowOn(dispatchers.io)
    }

    /**
     * Chooses where the view is stored. Shop filters use the shop key. Filters with no parent
     * category, or a parent in FilterIdSets.defaultIds, use the general adverts key. Any other
     * parent only updates the in-memory holder, which getDisplayView consults for parent 13000.
     */
    fun changeDisplayView(filterType: FilterType, displayView: DisplayView): Flow<Filter> =
        filterRepository.observeFilter(filterType.getFilterTypeKey())
            .mapLatest { filter ->
                when (filterType) {
                    is FilterType.FiltersType ->
                        appPreferencesStorage.setValueAsync(DisplayViewKeys.shopAdvertsDisplayViewKey, displayView.name)
                    else -> when (filter.getParentCategoryId() == null) {
                        true -> appPreferencesStorage.setValueAsync(DisplayViewKeys.advertsDisplayViewKey, displayView.name)
                        false -> when {
                            FilterIdSets.defaultIds.contains(filter.getParentCategoryId()) -> {
                                appPreferencesStorage.setValueAsync(DisplayViewKeys.advertsDisplayViewKey, displayView.name)
                            }
                            else -> displayViewStateHolder.setDisplayView(displayView)
                        }
                    }
                }
                filter
            }

    /**
     * Same observe, apply in place, re-emit pattern as changeCurrency, but with no error handling
     * or dispatcher switch; the change runs again on every later emission of the stored filter.
     */
    fun onFilterGuestChanged(filterType: FilterType, counter: GuestsItem.Counter): Flow<Filter> =
        watchFilter(filterType.getFilterTypeKey())
            .mapLatest { filter ->
                ChangeGuestCountLambda(counter).invoke(filter)
                filter
            }

    fun onFilterBookingGuestsCountChange(filterType: FilterType, guests: Map<Int, Int>): Flow<Filter> =
        watchFilter(filterType.getFilterTypeKey())
            .mapLatest { filter ->
                ChangeBookingGuestsCountLambda(guests).invoke(filter)
                filter
            }

    fun onReTypeSelected(filterType: FilterType, reTypeChip: ReTypeChip): Flow<Filter> =
        watchFilter(filterType.getFilterTypeKey())
            .mapLatest { filter ->
                SelectReTypeLambda(reTypeChip).invoke(filter)
                filter
            }

    /**
     * Clearing first means the reset form no longer carries collapse state saved for the previous
     * filter.
     */
    fun resetAndWatchFilter(filterName: String): Flow<Filter> {
        collapsedChips.clear()

        return filterRepository.resetFilter(filterName)
    }

    fun updateParameterValue(filterName: String, parameterValue: ParameterValue): Flow<Filter> =
        filterRepository.changeFilterValue(filterName, parameterValue)

    fun changeSearchByTitle(filterName: String, searchByTitle: Boolean): Flow<Filter> =
        filterRepository.observeFilter(filterName)
            .mapLatest { filter ->
                ChangeSearchByTitleLambda(searchByTitle).invoke(filter)
                filter
            }

    /**
     * Suspends until the repository applies the single named value; isTriggerChange is passed
     * through unchanged.
     */
    suspend fun changeParameter(
        filterName: String,
        parameterName: String,
        value: String?,
        isTriggerChange: Boolean,
    ) {
        filterRepository.changeFilterValue(filterName, parameterName, value, isTriggerChange)
    }

    /**
     * Same shape as changeCurrency: ChangePriceRangeLambda receives the range, this form and the
     * raw from/to strings, errors are swallowed, and the work runs on the io dispatcher.
     */
    fun changePriceRange(
        filterName: String,
        price: ParameterValue.RangeInputValue,
        from: String?,
        to: String?,
    ): Flow<Filter> =
        filterRepository.observeFilter(filterName)
            .mapLatest { filter -> ChangePriceRangeLambda(price, this, from, to).invoke(filter); filter }
            .catch { }
            .flowOn(dispatchers.io)

    /**
     * Shop filters read the shop key with MINI as the default; DisplayView.valueOf throws
     * IllegalArgumentException if the stored text is not an enum name.
     */
    private suspend fun getDisplayView(filterType: FilterType): DisplayView {
        return when (filterType) {
            is FilterType.FiltersType -> {
                val displayViewFromPrefs =
                    appPreferencesStorage.getValueAsync(DisplayViewKeys.shopAdvertsDisplayViewKey, DisplayView.MINI.name)
                DisplayView.valueOf(displayViewFromPrefs)
            }
            else -> {
                // The non-shop branch always reads the GENERAL filter, not the filter for the
                // given filterType.
                val filter = filterRepository.getFilter("GENERAL")
                val parentCategoryId = filter?.getParentCategoryId()
                // An empty stored string becomes null, so the first branch below can tell "never
                // chosen" apart from a stored choice.
                val displayViewFromPrefs = appPreferencesStorage.getValueAsync(DisplayViewKeys.advertsDisplayViewKey, "").ifEmpty { null }
                val displayViewFromReducer = displayViewStateHolder.displayView.value
                // First match wins. Nothing stored with parent 2000 gives BIG. Parent 13000 with a
                // held view gives that view, even over preferences. Stored VERTICAL with a parent
                // in defaultIds becomes MINI through parseDisplayView. Nothing stored and no
                // matching case gives VERTICAL.
                when {
                    displayViewFromPrefs == null && parentCategoryId != null && parentCategoryId == 2000L -> DisplayView.BIG
                    displayViewFromReducer != null && parentCategoryId != null && parentCategoryId == 13000L -> displayViewFromReducer
                    !displayViewFromPrefs.isNullOrEmpty() -> parseDisplayView(displayViewFromPrefs, parentCategoryId)
                    else -> DisplayView.VERTICAL
                }
            }
        }
    }

    /**
     * Without a parent id the stored name is used as is. With one, VERTICAL is swapped for MINI
     * only for parents in defaultIds. Example: stored VERTICAL gives MINI for a parent in
     * defaultIds and stays VERTICAL for a parent outside it.
     */
    private fun parseDisplayView(displayViewFromPrefs: String, parentId: Long?): DisplayView =
        when (parentId == null) {
            true -> DisplayView.valueOf(displayViewFromPrefs)
            false -> when (FilterIdSets.defaultIds.contains(parentId) && DisplayView.valueOf(displayViewFromPrefs) == DisplayView.VERTICAL) {
                true -> DisplayView.MINI
                false -> DisplayView.valueOf(displayViewFromPrefs)
            }
        }

    /**
     * Each interactor emission is rebuilt from scratch on the io dispatcher; makeSnapshot and
     * collapsedChips go only to the interactor. The display holder is adjusted first, so
     * getDisplayView inside setUpFilterItems sees the updated holder.
     */
    fun getFilterFormItems(
        filterType: FilterType,
        makeSnapshot: Boolean,
    ): Flow<Pair<Filter, List<FilterItem>>> =
        filterItemsInteractor.getFilterItems(
            filterType.getFilterTypeKey(),
            collapsedChips,
            makeSnapshot,
        ).map { (filter, filterItems) ->
            filter.resetDisplayViewIfNeeded()
            filter to setUpFilterItems(
                filterType,
                filter,
                filterItems,
                ignoreGrouping = false,
                isAddSelectedFiltersChips = true,
            )
        }.flowOn(dispatchers.io)

    /**
     * Builds a sub-form limited to paramKeys. Grouping is skipped, which keeps the listed location
     * items separate, and the display holder is not touched here.
     */
    fun getFilterMultipleFormItems(
        filterType: FilterType,
        paramKeys: List<String>,
    ): Flow<Pair<Filter, List<FilterItem>>> =
        multipleFilterItemsInteractor.getFilterItems(
            filterType.getFilterTypeKey(),
            collapsedChips,
            paramKeys,
        ).map { (filter, filterItems) ->
            filter to setUpFilterItems(
                filterType,
                filter,
                filterItems,
                ignoreGrouping = true,
                isAddSelectedFiltersChips = true,
            )
        }.flowOn(dispatchers.io)

    fun watchFilter(filterName: String): Flow<Filter> =
        filterRepository.observeFilter(filterName)

    /**
     * Drops the two children items once a guests item exists, then recomputes each counter's lower
     * and upper limits.
     */
    private fun adjustGuestsItems(processedFilterItems: MutableList<FilterItem>) {
        // Without a guests item the list is left untouched, children items included.
        val guestsItem = processedFilterItems.firstOrNull { it is GuestsItem } as? GuestsItem ?: return
        val childrenIndex = processedFilterItems.indexOfFirst { it.itemId == "re_children_possible" }
        if (childrenIndex != -1) processedFilterItems.removeAt(childrenIndex)

        val ageIndex = processedFilterItems.indexOfFirst { it.itemId == "re_children_age" }
        if (ageIndex != -1) processedFilterItems.removeAt(ageIndex)

        // The counter with a null option is left out of the sum. If no such counter exists, the
        // children items stay removed but the limits are not recomputed.
        val anyCounter = guestsItem.counters.firstOrNull { it.option == null } ?: return
        val counters = guestsItem.counters.filter { it != anyCounter }.map { it.counter }
        // Example: other counters of 0 and 2 sum to 2, so counters with hasNoOption get a lower
        // limit of 1 and a count of 0 is raised to 1; with all zero, every lower limit is 0.
        val isOneOrMore = counters.sum() > 0

        val enableChildrenCounters = isOneOrMore

        val updatedCounters = guestsItem.counters.map {
            val lowerLimit = if (it.hasNoOption && enableChildrenCounters) 1 else 0

            it.copy(
                counter = if (it.counter < lowerLimit) lowerLimit else it.counter,
                lowerLimit = lowerLimit,
                upperLimit = calculateAvailableGuests(guestsItem, it)
            )
        }

        // Puts the copy with the recomputed counters in place of the original guests item.
        processedFilterItems.replaceElement(guestsItem, guestsItem.copy(counters = updatedCounters))
    }

    /**
     * Trims the tail of the list and appends a more-filters button, unless some item after payment
     * methods already has a value.
     */
    private fun limitPaymentMethods(processedFilterItems: MutableList<FilterItem>) {
        if (paymentMethodsChipsActive.not()) return

        val paymentMethodsIndex = processedFilterItems.indexOfFirst { it.itemId == "payment_methods" }
        if (paymentMethodsIndex == -1) return

        // Only items after the payment methods item that expose a parameter value are checked.
        val relatedItems = processedFilterItems
            .subList(paymentMethodsIndex + 1, processedFilterItems.size)
            .filterIsInstance<ParameterValueProvider>()

        val hasSelectedItems = relatedItems
            .firstOrNull { relatedItem -> relatedItem.parameterValue.isEmpty().not() }

        // A chosen value turns trimming off for good on this instance, so later builds keep the
        // full list.
        if (hasSelectedItems != null) {
            paymentMethodsChipsActive = false
            return
        }

        // Example: 10 items with payment methods at index 2 gives 10 - 2 - 1 - 2 = 5.
        val subListFilterItemsSize = processedFilterItems.size - paymentMethodsIndex - 1 - 2

        if (subListFilterItemsSize <= 0) return

        // The outer loop runs count + 1 times (6 in the example). Each pass removes the last item
        // that is not a save-search button, so that button is never removed.
        for (i in subListFilterItemsSize downTo 0) {
            if (processedFilterItems.size > 0) {
                for (j in processedFilterItems.size - 1 downTo 0) {
                    if (processedFilterItems[j] is SaveSearchButtonItem) continue

                    processedFilterItems.removeAt(j)
                    break
                }
            }
        }

        // Appended after everything left, including any save-search button.
        processedFilterItems.add(processedFilterItems.size, MoreFiltersButtonItem)
    }

    /**
     * Order matters. The search item must exist before updateSortChips reads its query. Payment
     * trimming runs before the selected-filters item and re-type chips are added. addReTypeChips
     * runs last, so it finds the category item at its final index.
     */
    private suspend fun setUpFilterItems(
        filterType: FilterType,
        filter: Filter,
        filterItems: List<FilterItem>,
        ignoreGrouping: Boolean,
        isAddSelectedFiltersChips: Boolean,
    ): List<FilterItem> {
        val processedFilterItems = filterItems.toMutableList()

        // Booking filters get no search item, so updateSortChips then sees a null query and drops
        // the relevance sort.
        if (!filter.isBookingEnabled) {
            val item = SearchItem(
                query = filter.query,
                placeholder = when (filterType) {
                    FilterType.MarketFilterKind -> ResourcesR.string.search_adverts_zalrezo_market
                    else -> ResourcesR.string.search_adverts
                },
            )
            // Index 0 for now; setUpFilterChips may later insert the selected-filters item ahead
            // of it.
            processedFilterItems.add(0, item)
        }

        adjustAddressItem(filter, processedFilterItems)

        removeLanvoMexFilters(filter, processedFilterItems)

        // Added when neither the category nor its parent appears in the default listing type's
        // vertical list, including when that type is null.
        if (isSupportedVertical(filter)) {
            processedFilterItems.add(DisplayViewItem(getDisplayView(filterType), filter.getParentCategoryId()))
        }

        // For these two types, save-search is offered only when hasActiveParameters(false, keys)
        // returns false; for market filters, keys holds region and the area-hack key.
        if (filterType is FilterType.BlackSearchType || filterType is FilterType.MarketFilterKind) {
            val keys = mutableListOf<String>()

            if (filterType is FilterType.MarketFilterKind) {
                keys += "region"
                keys += Filters.AreaHackConfig.areaHack
            }

            if (filter.hasActiveParameters(false, keys).not()) {
                processedFilterItems.add(SaveSearchButtonItem)
            }
        }

        removeCompanyAdItems(filterType, processedFilterItems)

        // Each key removes only its first matching item.
        if (filterType is FilterType.MarketFilterKind) {
            FilterParamKeys.keys.forEach { key ->
                val itemIndex =
                    processedFilterItems.indexOfFirst { filterItem -> filterItem.itemId == key }
                if (itemIndex != -1) {
                    processedFilterItems.removeAt(itemIndex)
                }
            }
        }

        updateSortChips(processedFilterItems, filterType, filter)
        addOverBelarusDelivery(processedFilterItems, filterType)

        //Group location parameters
        if (ignoreGrouping.not()) {
            addAddressGroupChip(filter, processedFilterItems)
        }

        // Only parent category 1000 is trimmed, and its count ignores items added by the later
        // steps.
        if (filter.getParentCategoryId() == 1000L) limitPaymentMethods(processedFilterItems)

        //Add selected parameter chips and views
        if (isAddSelectedFiltersChips) setUpFilterChips(filter, processedFilterItems)
        // Runs after selected-filter chips are in place; it finds items by id, so earlier index
        // lookups are not reused.
        adjustGuestsItems(processedFilterItems)

        addReTypeChips(filter, processedFilterItems)

        return processedFilterItems
    }

    /**
     * Refreshes the address text from filter.searchAddress; with no address item, getOrNull(-1)
     * gives null and nothing changes.
     */
    private fun adjustAddressItem(filter: Filter, filterItems: MutableList<FilterItem>) {
        val addressItemIndex = filterItems.indexOfFirst { it is AddressItem }
        val addressItem = filterItems.getOrNull(addressItemIndex) as? AddressItem
        addressItem?.also { filterItems[addressItemIndex] = it.copy(address = filter.searchAddress?.name) }
    }

    /**
     * Puts the selected-filters item first, ahead of the search item, only when the repository
     * returns chips.
     */
    private suspend fun setUpFilterChips(filter: Filter, filterItems: MutableList<FilterItem>) {
        val filterChips = filterChipsRepository.getAllFilterChips(filter)

        if (!filterChips.isEmpty) {
            filterItems.add(0, SelectedFiltersItem(filterChips))
        }
    }

    /**
     * For parent category 1000 and a category that resolveReTypes knows, replaces the type and
     * rent-period items with one ReTypeChips item right after the first category item.
     */
    private fun addReTypeChips(filter: Filter, processedFilterItems: MutableList<FilterItem>) {
        if (filter.getParentCategoryId() == 1000L) {
            val resolvedReTypes = resolveReTypes(filter)
            if (resolvedReTypes.isNotEmpty()) {
                // At most one chip is selected: the one equal to resolveReType, which may be null.
                val reTypes = resolvedReTypes.map { reType ->
                    ReTypeChip(
                        type = reType,
                        isSelected = reType == resolveReType(filter)
                    )
                }

                val typeIndex = processedFilterItems.indexOfFirst { it.itemId == "type" }
                if (typeIndex != -1) processedFilterItems.removeAt(typeIndex)

                val rentPeriodIndex = processedFilterItems.indexOfFirst { it.itemId == "house_rent_period" }
                if (rentPeriodIndex != -1) processedFilterItems.removeAt(rentPeriodIndex)

                val rentalTypeIndex = processedFilterItems.indexOfFirst { it.itemId == "rental_type" }
                if (rentalTypeIndex != -1) processedFilterItems.removeAt(rentalTypeIndex)

                val rentTypeIndex = processedFilterItems.indexOfFirst { it.itemId == "rent_type" }
                if (rentTypeIndex != -1) processedFilterItems.removeAt(rentTypeIndex)

                // Stays -1 when no category item exists, so the chips go to index 0.
                var categoryItemIndex = -1
                run loop@ {
                    processedFilterItems.forEachIndexed { index, filterItem ->
                        if (filterItem is CategoryItem) {
                            categoryItemIndex = index
                            return@loop
                        }
                    }
                }

                // Example: a category item at index 3 puts the chips at 4 and any disclaimer at 5.
                processedFilterItems.add(categoryItemIndex + 1, ReTypeChips(reTypes))

                // Only these three categories get the disclaimer, placed directly after the chips.
                if (filter.categoryId in listOf(1040L, 1020L, 1010L)) {
                    processedFilterItems.add(categoryItemIndex + 2, TravelingDisclaimerItem)
                }
            }
        }
    }

    private fun addOverBelarusDelivery(
        filterItems: MutableList<FilterItem>,
        filterType: FilterType
    ) {
        // For market filters only, the first region item is replaced by a placeholder with a fixed
        // delivery label and the same parameter value.
        if (filterType == FilterType.MarketFilterKind) {
            val regionItem = filterItems.firstOrNull { it is RegionItem } as? RegionItem ?: return
            val updatedItem = RegionPlaceholderItem(
                name = resourcesProvider.getString(ResourcesR.string.filter_delivery_over_belarus),
                parameterValue = regionItem.parameterValue
            )
            filterItems.replaceElement(regionItem, updatedItem)
        }
    }

    private fun addAddressGroupChip(
        filter: Filter,
        filterItems: MutableList<FilterItem>
    ) {
        // Matches by item id, then keeps only items that expose a parameter value.
        val subItems = filterItems.filter { it.itemId in locationParamKeys }
        val locationFilterItems = subItems.filterIsInstance<ParameterValueProvider>()
        if (locationFilterItems.size >= 2) {
            // The title joins localized labels with the default ", " separator; null labels are
            // skipped.
            val title = locationFilterItems.mapNotNull { it.parameterValue.label?.localizeString(locale) }.joinToString()
            // The subtitle uses the search address name for the address item and the display label
            // otherwise, drops blanks and joins with "; ". Example: metro plus a set address gives
            // "<metro label>; <address name>".
            val subtitle = locationFilterItems
                .mapNotNull {
                    if (it.parameterValue.id == "address") {
                        filter.searchAddress?.name
                    } else {
                        it.parameterValue.displayLabel(locale)
                    }
                }
                .filterNot { it.isBlank() }
                .joinToString("; ")
            val paramKeys = locationFilterItems.map { it.parameterValue.id }

            // With no region item this is -1, so the group is inserted at index 0.
            val insertIndex = filterItems.indexOfFirst { it.itemId == "region" }

            filterItems.add(
                insertIndex + 1,
                MultipleFiltersItem(
                    title = title,
                    label = subtitle,
                    icon = R.drawable.filter_ic_house,
                    paramKeys = paramKeys
                )
            )

            // Removes the grouped originals by id after the insert, so the group takes their place
            // in the list.
            locationFilterItems.forEach { parameter ->
                val removeIndex = filterItems.indexOfFirst { it.itemId == parameter.parameterValue.id }
                if (removeIndex != -1) {
                    filterItems.removeAt(removeIndex)
                }
            }
        }
    }

    /**
     * Applies only when company_ad holds "1"; each of the three ids loses its first matching item.
     */
    private fun removeLanvoMexFilters(filter: Filter, processedFilterItems: MutableList<FilterItem>) {
        if (isCompanyAd(filter).not()) return

        val lanvoMexFilterIndex = processedFilterItems.indexOfFirst { it.itemId == "lanvomex_enabled" }
        if (lanvoMexFilterIndex != -1) processedFilterItems.removeAt(lanvoMexFilterIndex)

        val deliveryFilterIndex = processedFilterItems.indexOfFirst { it.itemId == "delivery_enabled" }
        if (deliveryFilterIndex != -1) processedFilterItems.removeAt(deliveryFilterIndex)

        val halvaItemIndex = processedFilterItems.indexOfFirst { it.itemId == "halva" }
        if (halvaItemIndex != -1) processedFilterItems.removeAt(halvaItemIndex)
    }

    /**
     * Only shop filters (FiltersType) lose the company_ad and b2c_availability items.
     */
    private fun removeCompanyAdItems(filterType: FilterType, processedFilterItems: MutableList<FilterItem>) {
        if (filterType !is FilterType.FiltersType) return

        val companyAdItemIndex = processedFilterItems.indexOfFirst { it.itemId == "company_ad" }
        if (companyAdItemIndex != -1) {
            processedFilterItems.removeAt(companyAdItemIndex)
        }
        val b2cAvailabilityItemIndex = processedFilterItems.indexOfFirst { it.itemId == "b2c_availability" }
        if (b2cAvailabilityItemIndex != -1) {
            processedFilterItems.removeAt(b2cAvailabilityItemIndex)
        }
    }

    /**
     * A null category id still gets BUY and RENT; unlisted categories get none, which makes
     * addReTypeChips do nothing.
     */
    private fun resolveReTypes(filter: Filter): List<ReType> =
        when (filter.categoryId) {
            1010L, 1020L, 1030L, 1050L, null -> listOf(ReType.BUY, ReType.RENT)
            1120L, 1080L -> listOf(ReType.BUY)
            1040L -> listOf(ReType.BUY, ReType.RENT, ReType.BED)
            else -> emptyList()
        }

    /**
     * Checks run in order, so a sell filter is BUY even if the rent value is "1". BED needs
     * category 1040 and a rent value serialized as "1". Other parents give null.
     */
    private fun resolveReType(filter: Filter): ReType? =
        when (filter.getParentCategoryId()) {
            1000L ->
                when {
                    filter.isSellFilter -> ReType.BUY
                    filter.categoryId == 1040L && filter.rentParameterValue?.serializedValue == "1" -> ReType.BED
                    filter.isLetFilter -> ReType.RENT
                    else -> null
                }
            else -> null
        }

    /**
     * Each step re-reads the item at sortItemIndex, so the edits of one step carry into the next.
     */
    private fun updateSortChips(filterItems: MutableList<FilterItem>, filterType: FilterType, filter: Filter) {
        val query = filterItems.filterIsInstance<SearchItem>().firstOrNull()?.query

        // No search item counts as an empty query.
        val isEmptyQueryParam = query.isNullOrEmpty()

        val isMarketFilterKind = when (filterType) {
            is FilterType.MarketFilterKind -> true
            else -> false
        }

        val sortItemIndex = filterItems.indexOfFirst { it is SortByItem }
        if (sortItemIndex == -1) return

        // An empty query drops the scr.d option.
        if (isEmptyQueryParam) {
            val sortByItem = (filterItems.getOrNull(sortItemIndex) as? SortByItem) ?: return
            val sortChipItems = sortByItem.values.toMutableList()
            val sortByRelevanceIndex = sortChipItems.indexOfFirst { it.value == "scr.d" }
            if (sortByRelevanceIndex != -1) sortChipItems.removeAt(sortByRelevanceIndex)
            filterItems[sortItemIndex] = sortByItem.copy(values = sortChipItems)
        }

        // Non-booking filters drop the pop option.
        if (!filter.isBookingEnabled) {
            val sortByItem = (filterItems.getOrNull(sortItemIndex) as? SortByItem) ?: return
            val sortChipItems = sortByItem.values.toMutableList()
            val sortByPopularityIndex = sortChipItems.indexOfFirst { it.value == "pop" }
            if (sortByPopularityIndex != -1) sortChipItems.removeAt(sortByPopularityIndex)
            filterItems[sortItemIndex] = sortByItem.copy(values = sortChipItems)
        }

        // Market filters keep lst.d but retitle it with the popularity string.
        if (isMarketFilterKind) {
            val sortByItem = (filterItems.getOrNull(sortItemIndex) as? SortByItem) ?: return
            val sortByDateIndex = sortByItem.values.indexOfFirst { it.value == "lst.d" }
            if (sortByDateIndex != -1) {
                val sortChipItem = sortByItem.values[sortByDateIndex].copy(
                    title = resourcesProvider.getString(ResourcesR.string.filter_sort_by_popularity)
                )
                val sortChipItems = sortByItem.values.toMutableList().also {
                    it[sortByDateIndex] = sortChipItem
                }
                filterItems[sortItemIndex] = sortByItem.copy(values = sortChipItems)
            }
        }

        val sortByItemValues = filterItems.getOrNull(sortItemIndex) as? SortByItem
        if (sortByItemValues != null) {
            // The current sort comes from the built query params, and if no option matches, none
            // is checked. Example: sort "lst.d" on a market form checks the retitled option.
            val selectedValue = filterQueryComposer.buildParams(filter)["sort"]
            val selectedIndex = sortByItemValues.values.indexOfFirst { it.value == selectedValue }
            if (selectedIndex != -1) {
                val sortChipItem = sortByItemValues.values[selectedIndex].copy(isChecked = true)
                val sortChipItems = sortByItemValues.values.toMutableList().also {
                    it[selectedIndex] = sortChipItem
                }
                filterItems[sortItemIndex] = sortByItemValues.copy(values = sortChipItems)
            }
        }
    }

    /**
     * A selected counter gets the fixed cap of 5. Otherwise the cap is the counter's own count
     * plus what commonLimit leaves after all unselected counters, its own included. Example:
     * commonLimit 6 with unselected counts 1, 2 and this counter's 1 gives 6 - 4 = 2, so 1 + 2 =
     * 3.
     */
    private fun calculateAvailableGuests(
        guests: GuestsItem,
        counter: GuestsItem.Counter,
    ): Int {
        val maxLimit = 5

        return if (counter.isSelected()) maxLimit else {
            val guestsWithoutAllTypesListSelected = guests.counters.filter { !it.isSelected() }
            val selectedGuests = guestsWithoutAllTypesListSelected.sumOf { it.counter }
            val availableGuests = guests.commonLimit - selectedGuests
            counter.counter + availableGuests
        }
    }

    /**
     * True only when company_ad is a single value equal to "1"; other value types count as false.
     */
    private fun isCompanyAd(filter: Filter): Boolean {
        val companyAd = filter.parameterValues()["company_ad"] as? ParameterValue.SingleValue
        return companyAd?.single?.value == "1"
    }

    /**
     * True when neither the category nor its parent is in the vertical list; a null listing type
     * counts as an empty list, so the result is then true.
     */
    private fun isSupportedVertical(filter: Filter): Boolean {
        val isValid = filter.categoryId in defaultListingType?.vertical.orEmpty()
            || filter.getParentCategoryId() in defaultListingType?.vertical.orEmpty()

        return !isValid
    }
}
