/*
 * Declares a suspending lookup from an optional micro-district id to a nullable FilterGeoBox.
 */
package by.zalrezo.mapapi.data.repository

import filter.state.FilterGeoBox

interface MicroDistrictGeoBoxRepository {
    suspend fun getMicroDistrictGeoBox(districtId: Int?): FilterGeoBox?
}
