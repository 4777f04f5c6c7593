/*
 * Switches to the IO dispatcher, takes the filter's own geo box or derives one from its region and
 * area parameters, loads ad points inside that box, and returns them with the box corners. If
 * neither the filter nor the location lookup yields a box, points are fetched inside
 * DefaultLocation.bounds. A failed fetch or zero points returns null.
 */
package by.zalrezo.mapapi.data.interactor

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.mapapi.data.repository.AdsRepository
import by.zalrezo.mapapi.data.repository.LocationRepository
import by.zalrezo.taxonomy.ParameterValue
import filter.state.FilterGeoBox
import filter.state.GeoPoint
import filter.state.geoBox
import kotlinx.coroutines.withContext
import app.region2.DefaultLocation
import mapmodel.BoundingBoxSource
import mapmodel.LocationInfo
import un.GeoAdvertsCoordinates

class GetGeoAdvertsCoordinatesInteractorImpl(
    private val geoAdvertsRepository: AdsRepository,
    private val geoBoundsRepository: LocationRepository,
    private val dispatchersProvider: DispatcherProvider,
) : GetGeoAdvertsCoordinatesInteractor {

    override suspend operator fun invoke(filter: Filter): GeoAdvertsCoordinates? {
        return withContext(dispatchersProvider.io) {
            val filterGeoBox = filter.geoBox ?: getGeoBox(filter)

            val advertsCoordinates = getAdvertsCoordinates(
                filterGeoBox ?: DefaultLocation.bounds
            )

            if (advertsCoordinates.isNullOrEmpty()) {
                null
            } else {
                GeoAdvertsCoordinates(
                    filterGeoBox?.topRight?.toPair(), filterGeoBox?.bottomLeft?.toPair(), advertsCoordinates)
            }
        }
    }

    private suspend fun getAdvertsCoordinates(
        geoBox: FilterGeoBox
    ): List<Pair<Double, Double>>? {
        val result = geoAdvertsRepository.getAdsInBox(
            boundingBox = geoBox,
            isRefreshTotal = false,
            ignoreLocation = false
        )
        // Any result other than Success becomes null, which invoke treats like an empty list.
        return if (result is BoundingBoxSource.Success) {
            result.points.map { it.latitude to it.longitude }
        } else {
            null
        }
    }

    private suspend fun getGeoBox(filter: Filter): FilterGeoBox? {
        val singleValueArea = (filter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.List)
        val singleValueRegion = (filter.parameterValues()["region"] as? ParameterValue.SingleValue)
        val region = singleValueRegion?.single?.value
        // With two or more selected areas, singleOrNull gives null and the region box is used.
        val area = singleValueArea?.valueSet?.singleOrNull()?.value

        val result = geoBoundsRepository.getLocation()
        if (result is LocationInfo.Success) {
            // The area box needs both ids; otherwise the region box is requested, even with a null
            // region.
            return if (region != null && area != null) {
                result.bounds.getAreaGeoBox(
                    regionId = region,
                    areaId = area
                )
            } else {
                result.bounds.getRegionGeoBox(
                    regionId = region
                )
            }
        }
        // A failed location lookup gives null, so invoke falls back to the default bounds.
        return null
    }

    private fun GeoPoint.toPair() = latitude to longitude

}
