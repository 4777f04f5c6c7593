/*
 * Wraps a FilterData with two event streams. Every triggered change goes to changes(), and it also
 * goes to appliedChanges() unless the data is in snapshot mode, where applied events wait for
 * applyChanges. Public setters edit FilterData and then trigger, while the internal setters and
 * Transaction can skip triggering, so several edits give one event. changeParent loads parameter
 * sets from ParametersRepositoryApi, rebuilds the data around the new parent and carries over
 * values named in Filters.remainingParameters.
 */
package by.zalrezo.re.filter

import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.ParametersComputator
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import by.zalrezo.re.taxonomy.backend.entity.ParameterData

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class Filter(
    private var filterData: FilterData,
    private val parametersRepositoryApi: ParametersRepositoryApi
) {
    /**
     * Stays true only until the next triggered change, which resets it.
     */
    internal var createdByUrl: Boolean = false

    /**
     * Receives every triggered change; PublishRelay keeps no last value, so subscribers see only
     * events sent after they subscribe.
     */
    private val onChangesSubject = PublishRelay.create<FilterChange>()
    /**
     * Receives triggered changes outside snapshot mode, plus one event each time applyChanges
     * succeeds.
     */
    private val onAppliedChangesSubject = PublishRelay.create<FilterChange>()

    internal fun isFilterDataEmpty() = filterData == FilterData.EMPTY

    internal fun replaceFilterData(filterData: FilterData) {
        this.filterData = filterData
    }

    fun getParameterValues(): Map<String, ParameterValue> {
        return filterData.getParameterValues()
    }

    fun getAllParameterValues(): Map<Long, ParameterValue> {
        return filterData.getAllParameterValues()
    }

    fun changeParent(parentId: Long, triggerChange: Boolean = true): Single<Filter> {
        // With the same parent there is no reload and no event, and the filter is returned as is.
        if (parentId == filterData.getParentId()) {
            return Single.just(this)
        }
        // The filter is only modified inside map, so nothing changes until the returned Single is
        // subscribed and both loads succeed; an error from either load leaves the data untouched.
        return Single.zip(
            parametersRepositoryApi.getParameters(parentId),
            parametersRepositoryApi.getParameters(-1L),
            BiFunction { parameters: ParameterData, defaultParameters: ParameterData -> parameters to defaultParameters }
        ).map {
            replaceDataAndApplyRemainingParameters(parentId, it.first, it.second)
            // When false, the parent switch emits nothing, so the caller must trigger later if
            // listeners should learn of it.
            if (triggerChange) {
                triggerChange()
            }
            this
        }
    }

    fun isCreatedByUrl(): Boolean {
        return createdByUrl
    }

    fun setSearchQuery(searchQuery: String?, isTriggerChange: Boolean = true) {
        // No event is sent unless FilterData reports that the query actually changed.
        if (filterData.setSearchQuery(searchQuery) && isTriggerChange) {
            triggerChange()
        }
    }

    fun getSearchQuery(): String? {
        return filterData.getSearchQuery()
    }

    fun isSearchByTitle(): Boolean {
        return filterData.isSearchByTitle()
    }

    fun setSearchByTitle(isSearchByTitle: Boolean, isTriggerChange: Boolean) {
        if (filterData.setSearchByTitle(isSearchByTitle) && isTriggerChange) {
            triggerChange()
        }
    }

    fun getRawValue(key: String): String? {
        // This key is answered from the parent id rather than from the values map.
        if (key == "parent_category") {
            return filterData.getParentId().toString()
        }
        return filterData.getParameterValues()[key]?.rawValue
    }

    fun setValue(paramValue: ParameterValue) {
        setInternalValue(paramValue, true)
    }

    fun setValue(paramName: String, paramValue: String?, findInAllParameters: Boolean = false) {
        setInternalValue(paramName, paramValue, true, findInAllParameters)
    }

    fun applyChanges() {
        // Emits to appliedChanges only; changes() is not notified here.
        if (filterData.applyChanges()) {
            onAppliedChangesSubject.accept(FilterChange(this))
        }
    }

    fun clear(isTriggerChange: Boolean = true, excludeParameterNames: List<String>? = null) {
        if (filterData.clear(excludeParameterNames ?: emptyList()) && isTriggerChange) {
            triggerChange()
        }
    }

    fun changes(): Observable<FilterChange> {
        return onChangesSubject
    }

    internal fun appliedChanges(): Observable<FilterChange> {
        return onAppliedChangesSubject
    }

    fun makeSnapshot() {
        filterData.makeSnapshot()
    }

    fun resetSnapshot() {
        filterData.resetSnapshot()
    }

    fun setUrlQuery(query: String): Single<Filter> {
        // Parsing and applying the URL query is left to FilterComposer, and the filter arrives
        // through the returned Single.
        return FilterComposer.applyQuery(this, query)
    }

    internal fun setQuery(query: Map<String, String>, isTriggerChange: Boolean = true) {
        filterData.setQuery(query)
        if (isTriggerChange) {
            triggerChange()
        }
    }

    fun isEmpty() = filterData.isEmpty()

    fun isDefault() = filterData.isDefault()

    private fun replaceDataAndApplyRemainingParameters(
        parentId: Long,
        parameterData: ParameterData,
        defaultParameterData: ParameterData
    ) {
        // The parent_category parameter comes from the default set and is placed first in the new
        // parameter list.
        defaultParameterData.findParameter("parent_category")?.let {
            parameterData.addParameter(it, ParameterData.Position.START)
        }
        val computator = ParametersComputator(parameterData)
        val parameterValues = filterData.getParameterValues()
        // Kept values are collected from the old data before replaceData, keyed as before, and
        // replayed afterwards in their original order.
        val remainingValues = LinkedHashMap<String, ParameterValue>()
        for ((key, value) in parameterValues) {
            if (Filters.remainingParameters.any { it == value.name }) {
                remainingValues[key] = value
            }
        }
        filterData.replaceData(parentId, computator)
        for ((_, parameterValue) in remainingValues) {
            filterData.replaceValue(parameterValue)
        }
        // Set last so the parent value matches parentId after the replay above.
        filterData.setValue("parent_category", parentId.toString())
    }

    internal fun triggerChange() {
        createdByUrl = false
        onChangesSubject.accept(FilterChange(this))
        // While FilterData is a snapshot, applied events are held back until applyChanges.
        if (!filterData.isSnapshot()) {
            onAppliedChangesSubject.accept(FilterChange(this))
        }
    }

    internal fun setInternalValue(paramValue: ParameterValue, isTriggerChange: Boolean) {
        filterData.replaceValue(paramValue)
        if (isTriggerChange) {
            triggerChange()
        }
    }

    internal fun setInternalValue(
        paramName: String,
        paramValue: String?,
        isTriggerChange: Boolean,
        findInAllParameters: Boolean = false
    ) {
        filterData.setValue(paramName, paramValue, findInAllParameters)
        if (isTriggerChange) {
            triggerChange()
        }
    }

    /**
     * Applies several value changes without emitting change events; call Transaction.triggerChange to emit one
     */
    fun transaction(func: Transaction.() -> Unit) = Transaction(this).apply(func)

    /**
     * Equality follows Filter's identity-based equals, so two events are equal only when they
     * carry the same filter instance.
     */
    data class FilterChange(val filter: Filter)

    /**
     * The block runs at once inside transaction(), and the Transaction is returned so the caller
     * can trigger afterwards.
     */
    class Transaction(private val filter: Filter) {

        fun setValue(paramValue: ParameterValue) {
            filter.setInternalValue(paramValue, false)
        }

        fun setValue(paramName: String, paramValue: String?, findInAllParameters: Boolean = false) {
            filter.setInternalValue(paramName, paramValue, false, findInAllParameters)
        }

        fun triggerChange() = filter.triggerChange()
    }
}
