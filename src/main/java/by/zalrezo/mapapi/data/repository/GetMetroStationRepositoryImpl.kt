/*
 * Finds a metro station by id and turns its bounding values into a FilterGeoBox. getStationGeoBox
 * asks getMetroStation, which searches the list from getMetroStations; that list comes from MapApi
 * and is then reused from the field, with all work run on the io dispatcher.
 */
package by.zalrezo.mapapi.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mapapi.backend.MapApi
import by.zalrezo.mapapi.backend.entity.MetroStation
import filter.state.FilterGeoBox
import filter.state.GeoPoint
import kotlinx.coroutines.withContext

class GetMetroStationRepositoryImpl(
    private val mapApi: MapApi,
    private val dispatchersProvider: DispatcherProvider,
) : StationGeoBoxRepository {

    // Cached after the first successful load.
    private var metroStations: List<MetroStation>? = null

    override suspend fun getStationGeoBox(stationId: Int?) =
        withContext(dispatchersProvider.io) {
            // A null id returns null before any station list is loaded.
            if (stationId == null) return@withContext null

            val station = getMetroStation(stationId)
            val bb = station?.boundedBy

            // boundedBy holds two corners, each stored as (lon, lat)
            if (bb != null && bb.size >= 4)
                // For example, bb = [27.5, 53.9, 27.6, 54.0] gives corner1 (lat 53.9, lon 27.5)
                // and corner2 (lat 54.0, lon 27.6); fewer than four values gives null.
                FilterGeoBox(
                    corner1 = GeoPoint(
                        latitude = bb[1],
                        longitude = bb[0],
                    ),
                    corner2 = GeoPoint(
                        latitude = bb[3],
                        longitude = bb[2],
                    )
                )
            else null
        }

    suspend fun getMetroStation(stationId: Int) =
        withContext(dispatchersProvider.io) {
            // A failed load and an unknown id both give null.
            getMetroStations().getOrNull()?.firstOrNull { it.id == stationId }
        }

    suspend fun getMetroStations() =
        withContext(dispatchersProvider.io) {
            if (metroStations != null) {
                Result.success(metroStations!!)
            } else {
                val result = mapApi.getMetroStations()
                // A failure is returned but not stored, so the next call fetches again.
                result.onSuccess { metroStations = it }
                result
            }
        }
}
