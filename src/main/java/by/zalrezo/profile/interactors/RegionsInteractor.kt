/*
 * Fetches the region list from RegionsApi, keeps it in memory and answers region and area lookups
 * from that copy. Every public method first calls loadRegionsIfNeeded, which returns the cached
 * response or makes a request. On success the method stores the response in memCacheRegions and
 * maps it to entities. Failures are not cached, so the next call requests again. Labels are picked
 * when mapping, so a locale change shows on the next call without a reload.
 */
package by.zalrezo.profile.interactors

import by.zalrezo.profile.backend.RegionsApi
import by.zalrezo.profile.backend.entity.RegionsResponse
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity

open class RegionsInteractor constructor(
    private val appLocale: AppLocale,
    private val dispatchers: DispatchersProvider,
    private val regionsApi: RegionsApi
) {

    /**
     * In-memory cache of the last loaded regions response.
     */
    private var memCacheRegions: RegionsResponse? = null

    /**
     * Example: the first call fetches and caches the response, and a second call maps the cached
     * copy without a request.
     */
    open suspend fun getRegions(): ResultState<List<RegionEntity>> {
        val result = loadRegionsIfNeeded()
        return if (result.isSuccess) {
            // A success holding null returns an empty list and leaves the cache unset, so the next
            // call requests again.
            val regions = result.getOrNull() ?: return ResultState.success(emptyList())
            memCacheRegions = regions
            ResultState.success(mapRegionEntities(regions))
        } else {
            // Uses a generic exception when the failure carries none.
            ResultState.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    /**
     * Compares regionId with RegionEntity.value, which holds the region id. An unknown or null id
     * gives success(null), not failure.
     */
    open suspend fun getRegionById(regionId: String?): ResultState<RegionEntity?> {
        val result = loadRegionsIfNeeded()
        return if (result.isSuccess) {
            val regions = result.getOrNull() ?: return ResultState.success(null)
            memCacheRegions = regions
            ResultState.success(
                mapRegionEntities(regions).find { it.value == regionId }
            )
        } else {
            ResultState.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    /**
     * Flattens the areas of all regions and returns the first whose value equals areaId. No match
     * gives success(null).
     */
    open suspend fun getAreaById(areaId: String?): ResultState<AreaEntity?> {
        val result = loadRegionsIfNeeded()
        return if (result.isSuccess) {
            val regions = result.getOrNull() ?: return ResultState.success(null)
            memCacheRegions = regions
            ResultState.success(
                mapRegionEntities(regions).map { regionEntity ->
                    regionEntity.areas
                }.flatten().find { areaEntity ->
                    areaEntity.value == areaId
                }
            )
        } else {
            ResultState.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    private suspend fun loadRegionsIfNeeded(): ResultState<RegionsResponse> {
        // Copies the cache into a local so the null check and the returned value refer to the same
        // object.
        val cachedRegions = memCacheRegions
        return when {
            cachedRegions != null -> {
                ResultState.success(cachedRegions)
            }
            else -> {
                // Passes dispatchers.io and the API call to result and returns its ResultState.
                // The callers cache it only on success.
                result(dispatchers.io) {
                    regionsApi.getRegions()
                }
            }
        }
    }

    private fun mapRegionEntities(regionsResponse: RegionsResponse): List<RegionEntity> {
        // Reads the locale for each region. Any language other than BY's uses the nameRu fields,
        // e.g. a Russian or English locale.
        return regionsResponse.regions.map { region ->
            when (appLocale.currentLocale().language) {
                AppLocale.Locales.BY.language -> {
                    RegionEntity(
                        label = region.nameBy,
                        value = region.id,
                        areas = region.municipalities.map {
                            AreaEntity(
                                label = it.nameBy,
                                value = it.id
                            )
                        }
                    )
                }
                else -> {
                    RegionEntity(
                        label = region.nameRu,
                        value = region.id,
                        areas = region.municipalities.map {
                            AreaEntity(
                                label = it.nameRu,
                                value = it.id
                            )
                        }
                    )
                }
            }
        }
    }
}
