package mapmodel

import by.zalrezo.mapapi.backend.entity.GeoBounds

/**
 * What LocationRepository.getLocation gives: the regions' and areas' bounds, or the failure.
 */
sealed class LocationInfo {

    data class Success(val bounds: GeoBounds) : LocationInfo()

    data class Error(val error: Throwable) : LocationInfo()
}
