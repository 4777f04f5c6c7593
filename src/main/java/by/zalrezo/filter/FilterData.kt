/*
 * Holds one search filter's state: parent category id, parameter form, text query, title-only
 * flag, address and a custom-data snapshot, each kept as a committed and a pending value.
 * beginEdit copies committed values into pending, and while editing, setters and the getActive*
 * getters use the pending side. endEdit compares the two sides, records a FilterChange holding a
 * rebuilt copy of the old state, and then commits; cancelEdit simply leaves editing mode. Outside
 * editing, most mutators call resetFilterState, which issues a new requestId and clears suggester
 * type, query origin and filter origin.
 */
package by.zalrezo.filter

import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.taxonomy.ParameterResolver
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.ParametersForm
import by.zalrezo.taxonomy.backend.entity.ParameterData
import filter.state.FilterCustomData
import filter.state.FilterGeoBox
import java.util.UUID

/**
 * The constructor values are the committed parent id and form; pendingParametersForm starts as
 * that same form instance and is only replaced by a clone in beginEdit.
 */
class FilterData(
    private var parentId: Long,
    private var parametersForm: ParametersForm,
    private val catalogRepository: CatalogRepository
) : Cloneable {

    private var multiRegion: Boolean = false

    private var searchQuery: String? = null
    private var pendingSearchQuery: String? = null

    private var searchByTitle: Boolean = false
    private var pendingSearchByTitle: Boolean = false

    private var searchAddress: SearchAddress? = null
    private var pendingSearchAddress: SearchAddress? = null

    /**
     * Same object as parametersForm until the first beginEdit, so nothing here is isolated before
     * an edit starts.
     */
    private var pendingParametersForm: ParametersForm = parametersForm

    // While editing, changes go to the pending fields and are applied by endEdit()
    private var editing: Boolean = false

    /**
     * Committed and pending custom data; endEdit compares them with != and commits by copy(), so
     * they never share an instance after an edit.
     */
    private var snapshot: FilterCustomData = FilterCustomData()
    private var pendingSnapshot: FilterCustomData = FilterCustomData()

    private var pendingParentId: Long = parentId

    /**
     * A fresh random UUID string per instance, replaced whenever resetFilterState runs.
     */
    var requestId: String = UUID.randomUUID().toString()
        private set

    private var rawQuery: String? = null
    fun getRawQuery() = rawQuery

    val queryMap = mutableMapOf<String, String>()

    var searchSuggesterType: Filter.SearchSuggesterType? = null

    // Name of the listing tab the filter was last shown under.
    var searchTitle: String? = null

    // Result of the last endEdit(), read by Filter.emitHistoryApply.
    var filterChange: FilterChange = FilterChange.Unchanged
        private set

    private var queryOrigin: Filter.QueryOrigin? = null
    fun getQueryOrigin() = queryOrigin

    private var filterOrigin: Filter.FilterOrigin? = null

    private var suggesterMode: Filter.SuggestionInfo? = null
    fun getSuggesterMode() = suggesterMode

    private var filterSource: Filter.AdvertsPromoSelection? = null


    /**
     * Leaves filterSource, suggesterMode, searchTitle and multiRegion untouched; only the request
     * identity and origin markers are cleared.
     */
    fun resetFilterState() {
        regenerateRequestId()
        searchSuggesterType = null
        queryOrigin = null
        filterOrigin = null
    }

    fun regenerateRequestId() {
        requestId = UUID.randomUUID().toString()
    }

    /**
     * Reads the committed parentId and searchQuery but the active form through findParameters. It
     * is true only for the -1 parent set by createEmpty, a blank query, multiRegion off, and no
     * non-empty parameter other than the area-hack, region, area and sort_by ones.
     */
    fun isEmptySearch(): Boolean {
        if (parentId != -1L) return false
        val query = searchQuery
        if (!query.isNullOrEmpty()) return false

        val parameters = findParameters()
            .values
            .firstOrNull {
                it.name != Filters.AreaHackConfig.areaHack
                        && it.name != "region"
                        && it.name != "area"
                        && it.name != "sort_by"
                        && !it.isEmpty()
            }

        return parameters == null && !multiRegion
    }

    /**
     * isPresent actually holds it.isEmpty(), so the lambda finds the first filled, non-excluded
     * parameter. For example, with checkMainParameters true and only region and currency filled,
     * nothing is found and the result is true as long as the active query and address are also
     * empty.
     */
    fun isNothingSelected(checkMainParameters: Boolean, excludeParams: List<String>): Boolean {
        val parameters = findParameters()
            .values
            .firstOrNull {
                val isPresent = it.isEmpty()
                if (checkMainParameters)
                    !isPresent
                            && it.name != "category"
                            && it.name != "parent_category"
                            && it.name != "region"
                            && it.name != Filters.AreaHackConfig.areaHack
                            && it.name != "currency"
                            && !excludeParams.contains(it.name)
                else
                    !isPresent
                            && !excludeParams.contains(it.name)
            }

        return parameters == null
                && getSearchQuery().isNullOrEmpty()
                && getActiveSearchAddress() == null
    }

    fun isParametersEmpty() = findParameters().isEmpty()

    fun isRootCategory(): Boolean {
        return parentId == 1000L
    }

    fun isSearchByTitle(): Boolean {
        return if (editing) {
            pendingSearchByTitle
        } else {
            searchByTitle
        }
    }

    fun isEditing(): Boolean {
        return editing
    }

    /**
     * Calling this again while already editing overwrites pending values with committed ones and
     * drops pending changes. The form is cloned so that edits on the pending form cannot reach the
     * committed one.
     */
    fun beginEdit() {
        editing = true
        pendingSearchQuery = searchQuery
        pendingParentId = parentId
        pendingParametersForm = parametersForm.clone()
        pendingSearchByTitle = searchByTitle
        pendingSearchAddress = searchAddress
        pendingSnapshot = snapshot.copy()
    }

    /**
     * While editing, only the pending parent and the pending form's resolver change, and no reset
     * happens until endEdit.
     */
    fun updateParent(newParentId: Long, parametersComputator: ParameterResolver) {
        if (editing) {
            pendingParentId = newParentId
            pendingParametersForm.setParametersComputator(parametersComputator)
            return
        }
        parentId = newParentId
        parametersForm.setParametersComputator(parametersComputator)
        resetFilterState()
    }

    fun updateParameter(parameterValue: ParameterValue) {
        getActiveParametersForm().updateParameter(parameterValue)
        if (!isEditing()) {
            resetFilterState()
        }
    }

    /**
     * pendingParametersForm and pendingSnapshot are left as they were. This is harmless because
     * the getters read committed values when not editing, and the next beginEdit overwrites both.
     */
    fun cancelEdit() {
        editing = false
        pendingSearchQuery = searchQuery
        pendingParentId = parentId
        pendingSearchByTitle = searchByTitle
        pendingSearchAddress = searchAddress
    }

    /**
     * Outside an edit this returns Unchanged and also stores Unchanged in filterChange.
     * pendingParentId is not part of the comparison, so a parent change alone is still committed
     * below but reported as Unchanged.
     */
    fun endEdit(): FilterChange {
        var filterChange: FilterChange = FilterChange.Unchanged
        if (editing) {
            editing = false
            if (!pendingParametersForm.isSameAs(parametersForm)
                || pendingSearchQuery != searchQuery
                || pendingSearchByTitle != searchByTitle
                || pendingSearchAddress != searchAddress
                || snapshot != pendingSnapshot
            ) {

                // Built before the commit so it captures the committed values. It keeps the
                // current parametersForm and snapshot instances, which stay with it because the
                // assignments further down replace this object's fields with fresh clones instead
                // of mutating them.
                val oldFilter = FilterData(parentId, parametersForm, catalogRepository).apply {
                    setSearchQuery(this@FilterData.searchQuery)
                    searchByTitle = this@FilterData.searchByTitle
                    searchAddress = this@FilterData.searchAddress
                    searchSuggesterType = this@FilterData.searchSuggesterType
                    queryOrigin = this@FilterData.queryOrigin
                    snapshot = this@FilterData.snapshot
                }

                // newFilterData is this object itself, so after the commit below it shows the new
                // values.
                filterChange = FilterChange.Changed(oldFilter, this)

                // Runs after oldFilter has already captured searchSuggesterType and queryOrigin,
                // so the old copy keeps them.
                resetFilterState()
            }

            // Cloned again so that committed and pending forms do not share an instance after the
            // commit.
            parametersForm = pendingParametersForm.clone()
            searchQuery = pendingSearchQuery
            searchByTitle = pendingSearchByTitle
            searchAddress = pendingSearchAddress
            parentId = pendingParentId
            snapshot = pendingSnapshot.copy()
        }

        this.filterChange = filterChange
        return filterChange
    }

    /**
     * The active snapshot is cleared even when the form reports no change. Unlike the setters,
     * this resets filter state whenever something changed, even during an edit.
     */
    fun removeParameters(excludeParameterNames: List<String>): Boolean {
        val isSomethingChanged = getActiveParametersForm().clearValuesExcept(excludeParameterNames)
        getActiveSnapshot().clear()
        if (isSomethingChanged) {
            resetFilterState()
        }
        return isSomethingChanged
    }

    /**
     * Clears on the active form only; unlike removeParameters, it neither clears the snapshot nor
     * resets filter state.
     */
    fun clearParameters(excludeParameterNames: List<String>) {
        getActiveParametersForm().clearParametersExcept(excludeParameterNames)
    }

    /**
     * Copies only committed state: a cloned form, a copied address, the query, the parent and a
     * copied snapshot. searchByTitle, multiRegion, origins and pending values start at their
     * defaults, and the copy gets its own requestId.
     */
    public override fun clone(): FilterData {
        return FilterData(parentId, parametersForm.clone(), catalogRepository).apply {
            searchAddress = this@FilterData.searchAddress?.copy()
            searchQuery = this@FilterData.searchQuery
            parentId = this@FilterData.parentId
            snapshot = this@FilterData.snapshot.copy()
        }
    }

    fun getFilterSource() = filterSource

    fun setFilterSource(filterSource: Filter.AdvertsPromoSelection?) {
        this.filterSource = filterSource
    }

    fun getParametersById(): Map<Long, ParameterValue> {
        return getActiveParametersForm().parametersById
    }

    fun getActiveSnapshot(): FilterCustomData {
        return if (editing) {
            pendingSnapshot
        } else {
            snapshot
        }
    }

    fun getFilterOrigin() = filterOrigin

    fun setFilterOrigin(filterOrigin: Filter.FilterOrigin?) {
        this.filterOrigin = filterOrigin
    }

    fun isMultiRegion() = multiRegion

    /**
     * Returns true only when the value actually changes. This flag has no pending side, so it
     * applies immediately even during an edit.
     */
    fun setMultiRegion(isMultiRegionEnabled: Boolean): Boolean {
        if (multiRegion != isMultiRegionEnabled) {
            multiRegion = isMultiRegionEnabled
            resetFilterState()
            return true
        }
        return false
    }

    fun setRawQuery(query: String?) {
        rawQuery = query
    }

    fun findParameters(
        query: Map<String, String>? = null,
        isIncludeOriginalQuery: Boolean? = false
    ): Map<String, ParameterValue> {
        return getActiveParametersForm().getParametersForQuery(query, isIncludeOriginalQuery)
    }

    /**
     * Empty parameters are dropped. Parameters with a null urlName all map to the same key, and
     * associate keeps the last one.
     */
    fun getQueryParameters(): Map<String, String?> {
        return findParameters()
            .asSequence()
            .filterNot { (_, parameter) -> parameter.isEmpty() }
            .associate { (_, parameter) -> parameter.urlName.orEmpty() to parameter.serializedValue }
    }

    fun getActiveParametersForm(): ParametersForm = if (editing) pendingParametersForm else parametersForm

    fun getActiveParentId(): Long = if (editing) pendingParentId else parentId

    /**
     * Null values are turned into empty strings before reaching the form, and the state is reset
     * even while editing.
     */
    suspend fun setQuery(query: Map<String, String?>) {
        getActiveParametersForm().setQuery(query.mapValues { it.value.orEmpty() })
        resetFilterState()
    }

    fun setQueryOrigin(queryOrigin: Filter.QueryOrigin?) {
        this.queryOrigin = queryOrigin
    }

    fun getActiveSearchAddress(): SearchAddress? = if (editing) pendingSearchAddress else searchAddress

    fun getSearchQuery(): String? = if (editing) pendingSearchQuery else searchQuery

    /**
     * Compares against the active value, so during an edit this is checked against the pending
     * address, not the committed one. The return value reports whether anything changed.
     */
    fun setSearchAddress(searchAddress: SearchAddress?): Boolean {
        if (searchAddress != getActiveSearchAddress()) {
            if (editing) {
                pendingSearchAddress = searchAddress
            } else {
                this.searchAddress = searchAddress
                resetFilterState()
            }
            return true
        }
        return false
    }

    /**
     * Same pattern as setSearchAddress: the value is compared with the active flag, and a reset
     * happens only outside an edit.
     */
    fun setSearchByTitle(isSearchByTitle: Boolean): Boolean {
        if (isSearchByTitle != this.isSearchByTitle()) {
            if (editing) {
                pendingSearchByTitle = isSearchByTitle
            } else {
                searchByTitle = isSearchByTitle
                resetFilterState()
            }
            return true
        }
        return false
    }

    fun setSearchQuery(searchQuery: String?): Boolean {
        if (searchQuery != getSearchQuery()) {
            if (editing) {
                pendingSearchQuery = searchQuery
            } else {
                this.searchQuery = searchQuery
                resetFilterState()
            }
            return true
        }
        return false
    }

    fun setSuggesterMode(suggesterMode: Filter.SuggestionInfo?) {
        this.suggesterMode = suggesterMode
    }

    /**
     * Writes to the active form; with findInAllParameters the lookup is passed on to the form as
     * requested by the caller.
     */
    fun setParameter(
        paramName: String,
        paramValue: String?,
        findInAllParameters: Boolean = false,
    ) {
        getActiveParametersForm().setParameterValue(
            paramName,
            paramValue,
            findInAllParameters,
        )
        if (!isEditing()) {
            resetFilterState()
        }
    }

    companion object {
        /**
         * Uses parent -1, which isEmptySearch treats as having no category, and a resolver over
         * empty parameter data.
         */
        fun createEmpty(catalogRepository: CatalogRepository): FilterData {
            return FilterData(
                -1L,
                ParametersForm(
                    ParameterResolver(
                        ParameterData(
                            params = mutableMapOf(),
                            paramRules = mutableListOf(),
                            sortOrders = mapOf(),
                            sortOrderRules = mutableListOf()
                        )
                    ),
                    catalogRepository
                ),
                catalogRepository
            )
        }
    }

    /**
     * Stored in filterChange by every endEdit call, so it reflects only the most recent edit.
     */
    sealed class FilterChange {
        object Unchanged : FilterChange()
        data class Changed(val oldFilterData: FilterData, val newFilterData: FilterData) : FilterChange()

    }

    /**
     * Data-class equality is what endEdit and setSearchAddress compare; clone's copy() is shallow,
     * so boundingBox is shared between copies.
     */
    data class SearchAddress(val name: String, val searchTag: String, val boundingBox: FilterGeoBox? = null)
}
