/*
 * Fetches the region list from RegionsApi on the io dispatcher at most once per successful load,
 * keeps the raw response in memory, and answers region and area lookups from it. All three public
 * methods go through loadRegionsIfNeeded, store the response they get back into regionsCache, and
 * then map it with toRegionModels into locale-labelled RegionEntity and AreaEntity values. A
 * failed load is not cached, so the next call requests the API again.
 */
package by.zalrezo.settings.data

import area.AreaEntity
import area.RegionEntity
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.settings.backend.RegionsApi
import by.zalrezo.settings.backend.entity.RegionsResponse
import app.device.LocaleSource
import result.Result2

class RegionsRepository(
    private val appLocale: LocaleSource,
    private val dispatchers: DispatcherProvider,
    private val regionsApi: RegionsApi,
) {
    /**
     * Raw API response. It is assigned only by the public getters after a successful load, and
     * while it is non-null no further network calls are made.
     */
    private var regionsCache: RegionsResponse? = null

    /**
     * Rebuilds entities on every call from the cached response. Labels depend on appLocale at call
     * time, so a locale change shows up without refetching.
     */
    private fun toRegionModels(regionsResponse: RegionsResponse): List<RegionEntity> {
        return regionsResponse.regions.map {
            RegionEntity(
                label = it.name(appLocale),
                value = it.id,
                areas = it.municipalities.map { area ->
                    AreaEntity(
                        label = area.name(appLocale),
                        value = area.id,
                    )
                },
            )
        }
    }

    suspend fun getAreaById(areaId: String): Result2<AreaEntity?> {
        loadRegionsIfNeeded().let { result ->
            if (result.isSuccess()) {
                // A success carrying null ends the lookup with a null result, and the cache is
                // left as it was.
                val regionsResponse = result.getOrNull() ?: return Result2.success(null)
                // loadRegionsIfNeeded does not write the cache itself, so this assignment is what
                // stops later lookups from hitting the network.
                regionsCache = regionsResponse

                return Result2.success(
                    toRegionModels(regionsResponse = regionsResponse)
                        .flatMap { it.areas }.firstOrNull { it.value == areaId }
                )
            }
            // A failure without an exception is still reported as a failure, using a generic
            // Exception.
            return Result2.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    suspend fun getRegionById(regionId: String): Result2<RegionEntity?> {
        loadRegionsIfNeeded().let { result ->
            if (result.isSuccess()) {
                val regionsResponse = result.getOrNull() ?: return Result2.success(null)
                regionsCache = regionsResponse

                return Result2.success(
                    toRegionModels(regionsResponse = regionsResponse).firstOrNull { it.value == regionId }
                )
            }
            return Result2.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    suspend fun getRegions(): Result2<List<RegionEntity>> {
        loadRegionsIfNeeded().let { result ->
            if (result.isSuccess()) {
                // A null response is treated as no regions rather than as an error.
                val regionsResponse = result.getOrNull() ?: return Result2.success(emptyList())
                regionsCache = regionsResponse
                return Result2.success(toRegionModels(regionsResponse))
            }
            return Result2.failure(result.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    // Requests the regions from the API only when nothing is cached yet.
    private suspend fun loadRegionsIfNeeded(): Result2<RegionsResponse> {
        return if (regionsCache == null) {
            // The result helper runs the call on the io dispatcher and wraps the outcome, or what
            // it throws, in Result2.
            result(dispatchers.io) { regionsApi.getRegions() }
        } else {
            Result2.success(regionsCache!!)
        }
    }
}
