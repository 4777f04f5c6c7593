/*
 * Declares a suspending lookup from an optional station id to a nullable FilterGeoBox.
 */
package by.zalrezo.mapapi.data.repository

import filter.state.FilterGeoBox

interface StationGeoBoxRepository {
    suspend fun getStationGeoBox(stationId: Int?): FilterGeoBox?
}
