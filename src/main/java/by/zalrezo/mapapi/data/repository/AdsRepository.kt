/*
 * Declares one suspending call that loads a BoundingBoxSource for a FilterGeoBox, taking two
 * boolean options.
 */
package by.zalrezo.mapapi.data.repository

import filter.state.FilterGeoBox
import mapmodel.BoundingBoxSource

interface AdsRepository {
    suspend fun getAdsInBox(
        boundingBox: FilterGeoBox,
        isRefreshTotal: Boolean,
        ignoreLocation: Boolean
    ): BoundingBoxSource
}
