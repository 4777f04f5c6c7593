/*
 * Loads a parent id's parameter data on the IO dispatcher, adds a sort parameter and a currency
 * parameter when they are missing, and caches the result per parent id. One mutex covers the cache
 * check, the load and the additions. Concurrent callers for the same id therefore wait and then
 * get the cached instance instead of loading twice. Every caller receives the same mutated object.
 * The step also resets a shared area name when no loaded parameter carries it.
 */
package by.zalrezo.filter

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.taxonomy.backend.entity.ParameterData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.parameters.FilterSearchParams

open class ParametersRepositoryImpl(private val filtersProvider: ParameterDataRepository, private val dispatchersProvider: DispatcherProvider) : FilterSearchParams {

    private val cache = HashMap<Long, ParameterData>()

    private val mutex = Mutex()

    /**
     * getOrThrow rethrows whatever runCatching caught, so a failed load reaches the caller
     * unchanged and nothing is cached for that id.
     */
    override suspend fun loadParameters(parentId: Long): ParameterData = runCatching { internalGetParameters(parentId) }.getOrThrow()

    /**
     * Adds the default parameter to ParameterData if no parameter with its name is present
     */
    private fun addDefaultParameter(data: ParameterData) {
        // Matches by name, not by id, so any parameter with the currency parameter's name counts
        // as present.
        val hasGroupCurrencyParameter = data.params.values
            .firstOrNull { it.name == Filters.SortParameters.currencyParameter.name } != null
        if (!hasGroupCurrencyParameter) {
            data.addParameter(Filters.SortParameters.currencyParameter, ParameterData.Position.END)
        }
    }

    private fun addParentParameter(data: ParameterData, id: Long) {
        // Presence is tested by the basic sort parameter's id, whichever variant would be added.
        if (!data.params.containsKey(Filters.SortParameters.basicSortParameter.id)) {
            // Parent id 25000 gets the full sort variant and every other id the basic one, e.g. id
            // 25000 with no such entry appends fullSortParameter.
            val param = if (id == 25000L) {
                Filters.SortParameters.fullSortParameter
            } else {
                Filters.SortParameters.basicSortParameter
            }
            data.addParameter(param, ParameterData.Position.END)
        }
    }

    /**
     * Resets the area hack name to "area" if no parameter carries the current name
     */
    private fun addAreaParameter(data: ParameterData) {
        val hasAreaParameter = data.params.values.find { it.name == Filters.AreaHackConfig.areaHack } != null
        if (!hasAreaParameter) {
            // Writes to shared mutable state outside this repository, so it affects later checks
            // for every parent id.
            Filters.AreaHackConfig.areaHack = "area"
        }
    }

    private suspend fun internalGetParameters(parentId: Long): ParameterData {
        return withContext(dispatchersProvider.io) {
            mutex.withLock {
                // On a hit the cached instance is returned as is, without running the additions
                // again.
                cache[parentId] ?: run {
                    val data = filtersProvider.loadParameters(parentId)
                    addParentParameter(data, parentId)
                    addDefaultParameter(data)
                    addAreaParameter(data)
                    // Stored only after all three additions have run, so a later hit never sees
                    // half-prepared data.
                    cache[parentId] = data
                    data
                }
            }
        }
    }
}
