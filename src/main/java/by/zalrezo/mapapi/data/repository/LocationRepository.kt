/*
 * Declares one suspending call that yields a LocationInfo.
 */
package by.zalrezo.mapapi.data.repository

import mapmodel.LocationInfo

interface LocationRepository {
    suspend fun getLocation(): LocationInfo
}
