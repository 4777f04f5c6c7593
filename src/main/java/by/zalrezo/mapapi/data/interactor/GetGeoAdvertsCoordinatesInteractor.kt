/*
 * Contract for loading ad coordinates that match a filter.
 */
package by.zalrezo.mapapi.data.interactor

import by.zalrezo.filter.Filter
import un.GeoAdvertsCoordinates

interface GetGeoAdvertsCoordinatesInteractor {

    suspend operator fun invoke(filter: Filter): GeoAdvertsCoordinates?

}
