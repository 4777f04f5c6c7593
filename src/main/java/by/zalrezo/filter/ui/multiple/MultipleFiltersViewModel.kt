/*
 * Holds the multiple-value filter screen's state: it loads form items for a filter type and
 * parameter keys, derives a title from them and publishes both through filterData. setFilterParams
 * must be called first, since it sets the lateinit fields and starts loading. Each change on the
 * returned filter triggers a fresh reload, and clearValue removes a value through the repository.
 */
package by.zalrezo.filter.ui.multiple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.FilterRepository
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.filters.FiltersForm
import by.zalrezo.taxonomy.ParameterValue
import app.device.LocaleSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import app.navigation.FilterConfig

class MultipleFiltersViewModel constructor(
    private val filtersForm: FiltersForm,
    private val filterRepository: FilterRepository,
    private val appLocale: LocaleSource
) : ViewModel() {

    /**
     * Equality and hash depend only on title and the filterItems list.
     */
    class FilterData(val title: String, val filterItems: List<FilterItem>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterData) return false

            if (title != other.title) return false
            if (filterItems != other.filterItems) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + filterItems.hashCode()
            return result
        }

        override fun toString(): String {
            return "FilterData(title=$title, filterItems=$filterItems)"
        }
    }

    val filterData = MutableLiveData<FilterData>()

    /**
     * Each job field keeps only the latest collection so it can be cancelled before a replacement
     * starts.
     */
    private var reloadJob: Job? = null
    private var filterChangesJob: Job? = null

    /**
     * Assigned only in setFilterParams; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterType: FilterConfig.FilterType
    lateinit var paramKeys: List<String>

    private fun initFilter() {
        filtersForm.getFilterMultipleFormItems(filterType, paramKeys)
            .onEach { (filter, filterItems) ->
                setUpFilterChanges(filter)
                publishFilterData(filterItems)
            }
            .catch { ErrorLogger.error(it) }
            .launchIn(viewModelScope)
    }

    private fun reloadParams() {
        // Cancelling first stops an older reload from publishing after a newer one.
        reloadJob?.cancel()
        reloadJob = filtersForm
            .getFilterMultipleFormItems(filterType, paramKeys)
            .onEach { (_, filterItems) -> publishFilterData(filterItems) }
            .catch { ErrorLogger.error(it) }
            .launchIn(viewModelScope)
    }

    // Reloads the parameters whenever the filter changes.
    private fun setUpFilterChanges(filter: Filter) {
        // Cancelling first keeps one change listener, so a single filter change starts one reload.
        filterChangesJob?.cancel()
        filterChangesJob = filter
            .getChangeFlow()
            .onEach { reloadParams() }
            .catch { ErrorLogger.error(it) }
            .launchIn(viewModelScope)
    }

    fun publishFilterData(filterItems: List<FilterItem>) {
        // Only ParameterValueProvider items count, joined with ", "; labels "Red" and "Blue" give
        // "Red, Blue", and a missing label contributes an empty string.
        val title = filterItems.filterIsInstance<FilterItem.ParameterValueProvider>().joinToString { it.itemLabel() }
        // Setting value directly requires the main thread.
        filterData.value = FilterData(title = title, filterItems = filterItems)
    }

    private fun FilterItem.ParameterValueProvider.itemLabel() = parameterValue.label?.localizeString(appLocale).orEmpty()

    /**
     * Uses the key of the current filterType, so setFilterParams must have run.
     */
    fun clearValue(parameterValue: ParameterValue) {
        filterRepository
            .clearValue(filterType.getFilterTypeKey(), parameterValue)
            .catch { ErrorLogger.error(it) }
            .launchIn(viewModelScope)
    }

    fun setFilterParams(filterType: FilterConfig.FilterType, paramKeys: List<String>) {
        this.filterType = filterType
        this.paramKeys = paramKeys

        initFilter()
    }
}
