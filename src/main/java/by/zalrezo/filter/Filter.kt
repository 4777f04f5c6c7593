/*
 * Keeps one listing filter's mutable FilterData and reports its changes to other parts of the app.
 * Each mutator updates data, passes the new parameter value to the ParameterChangeListener list,
 * and calls emitChange only when its isTriggerChange flag is set, so callers can batch several
 * edits and emit once. emitChange always pushes a FilterChange and, when data is not in editing
 * mode, a FilterApply that pairs a Filter rebuilt from the last applied snapshot with this one.
 * The snapshot is cloned at construction and replaced after each apply. The class also turns the
 * current parameters into analytics values and parses promo-selection queries.
 */
package by.zalrezo.filter

import by.zalrezo.taxonomy.ParameterResolver
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterData
import filter.state.FilterCustomData
import filter.state.getGuests
import filter.parameters.ParameterChangeListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.parameters.FilterSearchParams
import java.net.URLDecoder

// Имеет целью фильтровать объявления
class Filter(
    val name: String,
    var data: FilterData,
    private val repository: FilterSearchParams,
    private val interceptors: MutableList<ParameterChangeListener>,
    private val clearBookingFilters: () -> Unit,
) {


    /**
     * Replay 0 with one extra buffer slot and DROP_OLDEST means tryEmit never fails or suspends: a
     * slow collector sees only the newest pending event, and a late subscriber sees none of the
     * earlier ones.
     */
    private val changes = MutableSharedFlow<FilterChange>(0, 1, BufferOverflow.DROP_OLDEST)
    private val applies = MutableSharedFlow<FilterApply>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Cleared by emitChange on every emission.
     */
    var refreshPending = false

    val searchAddress: FilterData.SearchAddress? get() = data.getActiveSearchAddress()
    val query: String? get() = data.getSearchQuery()
    val suggesterType: SearchSuggesterType? get() = data.searchSuggesterType
    val queryLabel: String? get() = data.requestId
    val suggestionInfo: SuggestionInfo? get() = data.getSuggesterMode()

    /**
     * True when a booking_enabled parameter exists, when the category is 25010, or when the parent
     * category is 25000.
     */
    val isBookingEnabled
        get() = parameterValues()["booking_enabled"] != null
                || categoryId == 25010L || getParentCategoryId() == 25000L


    /**
     * Returns whatever data.isNothingSelected reports, passing both arguments through unchanged.
     */
    fun hasActiveParameters(checkMainParameters: Boolean = true, excludeParams: List<String> = emptyList()): Boolean {
        return data.isNothingSelected(checkMainParameters, excludeParams)
    }

    val isPromoSelected: Boolean get() = data.isParametersEmpty()
    val isMultiRegionEnabled: Boolean get() = data.isMultiRegion()
    val isPriceFilterEnabled: Boolean get() = data.isRootCategory()
    val isSearchByTitle: Boolean get() = data.isSearchByTitle()

    /**
     * State as of the last FilterApply; it becomes the oldFilter side of the next apply.
     */
    private lateinit var lastAppliedData: FilterData

    init {
        // Cloned at construction, so the first emitChange already has a previous state to pair
        // with.
        lastAppliedData = data.clone()
    }

    fun resetParameters() {
        data.beginEdit()

    }
    fun clearSearchQuery() {
        data.regenerateRequestId()
    }

    /**
     * Copies the default parent_category definition to the start of the new parameter set. Price
     * values are read before updateParent and written back after it, so the values held before the
     * switch are re-applied on the new parent's parameters.
     */
    private fun applyParentCategory(
        parentId: Long,
        parameterData: ParameterData,
        defaultParameterData: ParameterData
    ) {
        defaultParameterData.findParameter("parent_category")?.let {
            parameterData.addParameter(it, ParameterData.Position.START)
        }
        val resolver = ParameterResolver(parameterData)
        // Keeps only current values whose id appears in Filters.PriceParamKeys.
        val priceRanges = data.findParameters()
            .mapNotNull { entry ->
                Filters.PriceParamKeys.firstOrNull { price -> price == entry.value.id }
                    ?.let { entry.value }
            }
        data.updateParent(parentId, resolver)
        priceRanges.forEach {
            data.updateParameter(it)
        }
        data.setParameter("parent_category", parentId.toString())
    }

    fun setFilterData(filterData: FilterData) {
        this.data = filterData
    }

    fun clearPromoSelection() {
        data.endEdit()
    }
    fun setAdvertsPromoSelection(advertsPromoSelection: AdvertsPromoSelection?) {
        data.setFilterSource(advertsPromoSelection)
    }
    /**
     * Copies another filter's state in full. The source is rebuilt as a query string and applied,
     * then its custom snapshot, address, search text, title flag, multi-region flag, area and
     * region are copied. Every step runs without emitting, and at most one change is emitted at
     * the end.
     */
    suspend fun setDataFromFilter(filter: Filter, filterQueryComposer: SearchParamsBuilder, isTriggerChange: Boolean) {
        val query = filterQueryComposer.buildQueryString(filter)
        applyQuery(query, false)
        data.getActiveSnapshot().putAll(filter.searchParams)
        setSearchAddress(filter.searchAddress, false)
        setSearchQuery(filter.query, false)
        setSearchByTitle(filter.isSearchByTitle, false)
        setMultiRegionEnabled(filter.isMultiRegionEnabled, false)
        updateParameter(Filters.AreaHackConfig.areaHack, filter.getParameterText(Filters.AreaHackConfig.areaHack), false, false)
        updateParameter("region", filter.getParameterText("region"), false, false)
        if (isTriggerChange) {
            emitChange()
        }
    }
    fun setFilterOrigin(value: FilterOrigin) {
        data.setFilterOrigin(value)
    }
    /**
     * Interceptors run after the value is stored and before any emission, so listeners see the
     * updated data.
     */
    fun setParameterValue(paramValue: ParameterValue, isTriggerChange: Boolean) {
        data.updateParameter(paramValue)
        notifyInterceptors(paramValue)
        if (isTriggerChange) {
            emitChange()
        }
    }

    fun setParameter(
        paramName: String,
        paramValue: String?,
        isTriggerChange: Boolean,
        findInAllParameters: Boolean,
    ) {
        data.setParameter(paramName, paramValue, findInAllParameters)
        // Interceptors get the value found under paramName after the update; if no entry exists
        // there, none of them is called.
        notifyInterceptors(parameterValues()[paramName])
        if (isTriggerChange) {
            emitChange()
        }
    }

    /**
     * Enabling always sets company_ad to "1", even when multi-region was already on. Disabling
     * clears company_ad only when the flag actually changed. Example: already off and called with
     * false gives isChanged false, company_ad untouched and no emission.
     */
    fun setMultiRegionEnabled(isMultRegionEnabled: Boolean, isTriggerChange: Boolean = true): Boolean {
        val isChanged = data.setMultiRegion(isMultRegionEnabled)
        if (isMultRegionEnabled) {
            data.setParameter("company_ad", "1")
        } else if (isChanged) {
            data.setParameter("company_ad", null)
        }
        if (isChanged && isTriggerChange) {
            emitChange()
        }
        return isChanged
    }

    /**
     * The same list instance is passed to every Filter built in emitChange and emitHistoryApply,
     * so a listener added here is shared with those copies.
     */
    fun addInterceptor(filterInterceptor: ParameterChangeListener) {
        interceptors.add(filterInterceptor)
    }

    /**
     * Returns the mutable flow itself, so holders can collect from it and can also emit into it.
     */
    fun getApplyFlow(): MutableSharedFlow<FilterApply> {
        return applies
    }

    fun setActiveTab(activeTab: String?, isTriggerChange: Boolean = false) {
        data.searchTitle = activeTab
        if (isTriggerChange) {
            emitChange()
        }
    }

    /**
     * Emits only when data.filterChange is Changed. It pairs a Filter built from oldFilterData
     * with this one and leaves the changes flow, refreshPending and lastAppliedData untouched.
     */
    fun emitHistoryApply() {
        (data.filterChange as? FilterData.FilterChange.Changed)?.let {
            applies.tryEmit(FilterApply(
                Filter(name, it.oldFilterData, repository, interceptors, clearBookingFilters),
                this
            ))
        }
    }

    /**
     * Returns this without loading anything when the parent is already active. Otherwise it loads
     * the parameter sets for parentId and for -1 in sequence, switches the parent, clears the
     * search address without emitting, and calls clearBookingFilters unless parentId is 25000.
     */
    suspend fun changeParent(parentId: Long, triggerChange: Boolean = true): Filter {
        if (parentId == data.getActiveParentId()) {
            return this
        }

        val parameterData = repository.loadParameters(parentId)
        val defaultParameterData = repository.loadParameters(-1L)
        applyParentCategory(parentId, parameterData, defaultParameterData)
        notifyInterceptors(parameterValues()["parent_category"])
        setSearchAddress(null, false)
        if (parentId != 25000L) {
            clearBookingFilters()
        }
        if (triggerChange) {
            emitChange()
        }
        return this
    }
    /**
     * With a null label nothing changes. Otherwise area and region are cleared and the selection
     * is stored, all without emitting.
     */
    fun applyPromoSelection(query: String, promoSelectionLabel: String?) {
        if (promoSelectionLabel == null) return
        updateParameter(Filters.AreaHackConfig.areaHack, null, false, false)
        updateParameter("region", null, false, false)
        setAdvertsPromoSelection(AdvertsPromoSelection(query, promoSelectionLabel))
    }

    internal suspend fun setQuery(query: Map<String, String>, isTriggerChange: Boolean) {
        data.setQuery(query)
        if (isTriggerChange) {
            emitChange()
        }
    }

    fun getChangeFlow(): MutableSharedFlow<FilterChange> {
        return changes
    }

    fun setQueryOrigin(value: QueryOrigin) {
        data.setQueryOrigin(value)
    }

    /**
     * clearBookingFilters always runs but is not part of change detection. Each reset runs with
     * emission off and is stored in its own val, so all of them execute before the combined check.
     * clearPromoSelections is called only when isClearPromoSelections is true, and a null
     * exclusion list is treated as empty.
     */
    fun resetFilters(
        isTriggerChange: Boolean = true, excludeParameterNames: List<String>? = null, isClearPromoSelections: Boolean = true
    ) {
        clearBookingFilters()
        val isQueryChanged = setSearchQuery(null, false)
        val isSearchAddressChanged = setSearchAddress(null, false)
        val isMultiRegionChanged = setMultiRegionEnabled(false, false)
        val isParametersChanged = data.removeParameters(excludeParameterNames.orEmpty())
        val isPromoSelectionChanged =
            isClearPromoSelections && clearPromoSelections(false)
        // With emission off the resets still apply; only the single emitChange is skipped.
        if (!isTriggerChange) return
        if (isPromoSelectionChanged || isQueryChanged || isSearchAddressChanged
            || isParametersChanged || isMultiRegionChanged) {
            emitChange()
        }
    }

    fun setSearchAddress(searchAddress: FilterData.SearchAddress?, isTriggerChange: Boolean): Boolean {
        val isSearchAddressChanged = data.setSearchAddress(searchAddress)
        if (isSearchAddressChanged && isTriggerChange) {
            emitChange()
        }
        return isSearchAddressChanged
    }

    fun setSearchByTitle(isSearchByTitle: Boolean, isTriggerChange: Boolean) {
        if (data.setSearchByTitle(isSearchByTitle) && isTriggerChange) {
            emitChange()
        }
    }

    fun clearParameters(excludeParameterNames: List<String>) {
        data.clearParameters(excludeParameterNames)
    }

    fun setSearchQuery(searchQuery: String?, isTriggerChange: Boolean = true): Boolean {
        val isQueryChanged = data.setSearchQuery(searchQuery)
        if (isQueryChanged && isTriggerChange) {
            emitChange()
        }
        return isQueryChanged
    }

    /**
     * Returns false without emitting when no promo source is set. Otherwise it clears, by name,
     * each current parameter whose queryName is a key of the promo query. It then drops the source
     * and returns true even if no parameter was cleared or the promo query failed to parse.
     */
    fun clearPromoSelections(isTriggerChange: Boolean = true): Boolean {
        if (data.getFilterSource() == null) return false
        val paramNames = getPromoSelection()?.getParameterMap()?.keys
        if (!paramNames.isNullOrEmpty()) {
            data.findParameters().values.filter { paramNames.contains(it.queryName) }.forEach { paramValue ->
                updateParameter(paramValue.name, null, false, false)
            }
        }
        data.setFilterSource(null)

        if (isTriggerChange) {
            emitChange()
        }
        return true
    }

    fun setSuggesterType(value: SearchSuggesterType) {
        data.searchSuggesterType = value
    }


    fun getPromoSelection(): AdvertsPromoSelection? {
        return data.getFilterSource()
    }

    fun setSuggestionInfo(value: SuggestionInfo?) {
        data.setSuggesterMode(value)
    }

    /**
     * The promo selection is stored before FilterComposer applies the query, so the selection is
     * already set while the query is applied.
     */
    suspend fun applyQuery(query: String, isTriggerChange: Boolean = true, promoSelectionLabel: String? = null): Filter {
        applyPromoSelection(query, promoSelectionLabel)
        return FilterComposer.applyQuery(this, query, isTriggerChange)
    }
    
    fun parameterValuesById(): Map<Long, ParameterValue> {
        return data.getParametersById()
    }


    /**
     * Yields null for empty values and for values whose label has no ru text; each variant is
     * turned into display strings under that label.
     */
    private fun ParameterValue.toFilterValue(): FilterValue? {
        if (isEmpty()) return null
        val label = this.label?.ru ?: return null
        return when (this) {
            is ParameterValue.NumberValue2 -> value?.toString()?.let { FilterValue.Values(label, listOf(it)) }
            is ParameterValue.TextValue -> text?.let { if (it.isNotEmpty()) FilterValue.Values(label, listOf(it.toString())) else null }
            is ParameterValue.SingleValue -> value?.labels?.ru?.let { if (it.isNotEmpty()) FilterValue.Values(label, listOf(it.toString())) else null }
            is ParameterValue.SingleExternalValue -> value?.labels?.ru?.let { if (it.isNotEmpty()) FilterValue.Values(label, listOf(it.toString())) else null }
            is ParameterValue.RangeValue -> {
                // When a bound is missing or does not parse as an Int, its label is used instead.
                // Example: from "100" and no to gives ["100", upperBound].
                val from = valueFrom?.value?.toIntOrNull() ?: lowerBound
                val to = valueTo?.value?.toIntOrNull() ?: upperBound
                if (isEmpty()) return null
                FilterValue.Values(label, listOf(from, to).map { it.toString() })
            }
            is ParameterValue.RangeInputValue -> {
                // A null input bound falls back to the matching bound property, so the result
                // always holds two entries, from and to.
                val from = valueFrom?.toInt() ?: lowerBound
                val to = valueTo?.toInt() ?: upperBound
                if (isEmpty()) return null
                FilterValue.Values(label, listOf(from, to).map { it.toString() })
            }
            is ParameterValue.List -> {
                // Entries without a ru label are dropped; if none remain the value is skipped.
                val values = this.values.mapNotNull { it?.labels?.ru }
                if (values.isNotEmpty()) {
                    FilterValue.Values(label, values)
                } else null
            }
            is ParameterValue.BoolValue -> FilterValue.Values(label, listOf("Есть"))
            else -> null
        }
    }

    companion object {
        /**
         * Keys left out of numFilters. Example: non-empty region, category and one other parameter
         * give a count of 1.
         */
        private val nonCountedParams = listOf(
            "region",
            Filters.AreaHackConfig.areaHack,
            "area", "sort_by", "category", "parent_category", "currency",
        )
    }

    data class AnalyticsData(
        val searchSuggesterType: SearchSuggesterType?,
        val suggestionInfo: SuggestionInfo?,
        val filterOrigin: FilterOrigin?,
        val queryOrigin: QueryOrigin?,
        val numFilters: Int,
        val filterValues: List<FilterValue>,
    )

    /**
     * numFilters counts only non-empty values whose key is not in nonCountedParams, while
     * filterValues covers every parameter that toFilterValue accepts. Guest, address and
     * multi-region entries are then added only when their labels can be found.
     */
    fun createAnalyticsData(): AnalyticsData {
        val numFilters = parameterValues().filterNot { (id, value) ->
            id in nonCountedParams || value.isEmpty()
        }.size

        val filterValues = parameterValues().values.mapNotNull { it.toFilterValue() }.toMutableList()

        if (getGuests().hasGuests()) {
            // Found by the parameter's name among the values keyed by id, not by a map key.
            val childrenAges = parameterValuesById().values
                .find { it.name == "re_children_age" }?.label?.ru

            // Only ages whose counter is above zero and that have a ru label are listed.
            val childrenAgesQuery =
                getGuests().childrenCounters.filter { it.value > 0 }
                    .mapNotNull { (age, _) -> age.labels?.ru }

            if (childrenAges != null && childrenAgesQuery.isNotEmpty()) {
                filterValues += FilterValue.Values(childrenAges, childrenAgesQuery)
            }
            // Added whenever guests are present, even when the children-age entry above was
            // skipped.
            filterValues += FilterValue.Values("Возможно заселение с детьми", listOf("Есть"))
        }


        /**
         * Needs both the address name and a ru label on the address parameter.
         */
        if (searchAddress?.name != null && parameterValues()["address"]?.label?.ru != null) {
                filterValues += FilterValue.Values(parameterValues()!!["address"]!!.label!!.ru!!, listOf(searchAddress?.name!!))
        }

        if (isMultiRegionEnabled) {
            parameterValues()["multiregion_enabled"]?.label.let { label ->
                if (label != null && label?.ru != null) {
                    filterValues += FilterValue.Values(label?.ru!!, listOf("Да"))
                }
            }
        }
        return AnalyticsData(
            suggesterType?.let { it }, suggestionInfo?.let { it }, getFilterOrigin()?.let { it }, getQueryOrigin(), numFilters, filterValues)
    }

    /**
     * Holds this same instance, so a collector reads the filter's state at collection time, not at
     * emission time.
     */
    data class FilterChange(val filter: Filter)

    /**
     * oldFilter wraps the previously applied data and newFilter is the live filter.
     */
    data class FilterApply(val oldFilter: Filter, val newFilter: Filter)

    enum class QueryOrigin(val value: String) {
        PREVIOUSLY_SEARCHED("Previously searched")
    }

    enum class FilterOrigin(val value: String) {
        Suggester1("Search suggester 1"),
        Suggester2("Search suggester 2"),
        Suggester3("Search suggester 3"),
    }

    /**
     * Values is the only subtype here: a ru label with its display strings.
     */
    sealed class FilterValue(open val label: String) {
        data class Values(override val label: String, val values: List<String>) : FilterValue(label)
    }

    enum class SearchSuggesterType {
        CATEGORY_ONLY,
        QUERY_ONLY,
        CATEGORY_AND_QUERY
    }

    data class SuggestionInfo(
        val suggestionWasShown: Boolean,
        val suggestionWasChosen: Boolean? = null,
        val queryBeforeSuggestion: String?,
        val suggestion: String?,
        val suggestionRank: Int?,
        val suggestionList: String?,
        val suggestionRegionWasShown: Boolean? = null,
        val suggestionRegionPopupWasShown: Boolean? = null,
        val suggestionRegionWasChosen: Boolean? = null,
        val notToShowSuggestionRegionAgain: Boolean? = null,
    )


    /**
     * Setters pass isTriggerChange false, so several edits made through the editor produce no
     * emission until emitChange is called.
     */
    class FilterEditor(val filter: Filter) {
        fun setSearchAddress(searchAddress: FilterData.SearchAddress?) {
            filter.setSearchAddress(searchAddress, false)
        }

        fun setParameter(paramName: String, paramValue: String?, findInAllParameters: Boolean = false) {
            filter.setParameter(paramName, paramValue, false, findInAllParameters)
        }

        fun emitChange() = filter.emitChange()
    }

    /**
     * Runs func on a fresh editor and returns it; nothing is emitted unless func or the caller
     * calls emitChange.
     */
    fun buildFilterEditor(func: FilterEditor.() -> Unit): FilterEditor {
        val editor = FilterEditor(this)
        func(editor)
        return editor
    }

    fun getFilterOrigin(): FilterOrigin? {
        return data.getFilterOrigin()
    }

    /**
     * With the defaults, a null external query and false are passed on to data.findParameters.
     */
    fun parameterValues(
        externalQuery: Map<String, String>? = null,
        isIncludeOriginalQuery: Boolean? = false,
    ): Map<String, ParameterValue> {
        return data.findParameters(externalQuery, isIncludeOriginalQuery)
    }

    /**
     * refreshPending is cleared and a FilterChange goes out every time. The FilterApply and the
     * new snapshot are skipped while data.isEditing() is true, so a later apply spans every edit
     * since the last one. The snapshot is replaced only after emitting, so FilterApply carries the
     * previous state.
     */
    fun emitChange() {
        refreshPending = false
        changes.tryEmit(FilterChange(this))
        if (!data.isEditing()) {
            applies.tryEmit(FilterApply(
                Filter(name, lastAppliedData, repository, interceptors, clearBookingFilters),
                this
            ))
            lastAppliedData = data.clone()
        }
    }

    /**
     * "-1" and text that is not a number both give null.
     */
    fun getParentCategoryId(): Long? {
        val id = getParameterText("parent_category")?.toLongOrNull()
        return if (id == -1L) null else id
    }

    fun getSearchTitle(): String? = data.searchTitle
    fun getQueryOrigin(): QueryOrigin? = data.getQueryOrigin()
    fun getQueryMap(): Map<String, String> = data.queryMap
    fun getQueryParams(): Map<String, String?> = data.getQueryParameters()

    data class AdvertsPromoSelection(val query: String, val label: String) {

        // Uses the first "cat=" segment after URL decoding. Example: "q=x&cat=v.or:10,,20" gives
        // ["10", "20"] with blanks dropped, "cat=7" gives ["7"], and a missing or blank value
        // gives null. Any exception is printed and yields null.
        fun getCategories(): List<String>? {
            try {
                val category = query.split("&")
                    .firstOrNull { it.startsWith("cat=") }
                    ?.removePrefix("cat=")
                    ?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }
                return when {
                    // Проверяем, начинается ли строка с составного ключа v.or
                    category?.startsWith("v.or:") == true -> {
                        category.removePrefix("v.or:")
                            .split(",")
                            .filter { it.isNotBlank() }
                    }
                    category?.isNotBlank() == true -> {
                        // Если только один ключ, возвращаем его в списке
                        listOf(category)
                    }
                    else -> null
                }
            } catch (e: Exception) {
                println("Error: ${e.message}")
                return null
            }
        }

        // Always adds the "v.or:" prefix, even for one category: ["7"] becomes "v.or:7"; with no
        // categories the result is null.
        fun toQueryString(): String? {
            val categories = getCategories()
            return categories?.let { "v.or:" + it.joinToString(",") }
        }

        // Several values for one key are joined with commas; a parse failure is printed and gives
        // null.
        fun getParameterMap(): Map<String, String>? {
            return try {
                FilterComposer.parseQuery(query).mapValues { it.value.joinToString(",") }
            } catch (e: Exception) {
                println("Error: Unable to parse AdvertsPromoSelection query: $query")
                null
            }
        }
    }

    /**
     * parent_category is read from data's active parent id, not from the parameter map; other keys
     * return the stored serializedValue, or null when absent.
     */
    fun getParameterText(key: String): String? {
        return if (key == "parent_category") {
            data.getActiveParentId().toString()
        } else {
            data.findParameters()[key]?.serializedValue
        }
    }

    /**
     * A null value is ignored; otherwise every listener is called in list order with this filter.
     */
    private fun notifyInterceptors(paramValue: ParameterValue?) {
        paramValue ?: return
        interceptors.forEach { processor -> processor.onParameterChanged(this, paramValue) }
    }

    /**
     * A missing or non-numeric category gives null.
     */
    val categoryId: Long?
        get() = getParameterText("category")?.toLongOrNull()

    val isDefaultFilter: Boolean
        get() = data.isEmptySearch()

    val searchParams: FilterCustomData
        get() = data.getActiveSnapshot()

    /**
     * Always emits, unlike setParameterValue called with false.
     */
    fun applyParameterValue(paramValue: ParameterValue) {
        setParameterValue(paramValue, true)
    }

    /**
     * Same as setParameter, but by default it emits and searches only the usual parameters.
     */
    fun updateParameter(paramName: String, paramValue: String?, isTriggerChange: Boolean = true, findInAllParameters: Boolean = false) {
        setParameter(paramName, paramValue, isTriggerChange, findInAllParameters)
    }

}
