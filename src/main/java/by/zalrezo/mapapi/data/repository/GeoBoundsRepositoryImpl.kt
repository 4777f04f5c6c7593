/*
 * Returns the geo bounds from MapApi as LocationInfo and keeps the first success in memory, so
 * later calls skip the request; failures are not stored, so the next call asks again.
 */
package by.zalrezo.mapapi.data.repository

import by.zalrezo.mapapi.backend.MapApi
import by.zalrezo.mapapi.backend.entity.GeoBounds
import mapmodel.LocationInfo

internal class GeoBoundsRepositoryImpl(private val mapApi: MapApi) : LocationRepository {

    private var cachedBounds: GeoBounds? = null

    override suspend fun getLocation(): LocationInfo {
        return cachedBounds?.let { LocationInfo.Success(it) } ?: mapApi.getGeoBounds().fold(
            onSuccess = {
                cachedBounds = it
                LocationInfo.Success(it)
            },
            onFailure = { LocationInfo.Error(it) }
        )
    }
}
