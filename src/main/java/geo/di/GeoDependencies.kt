/*
 * Exposes two dependencies for geo code: the repository selector and the geocoder API.
 */
package geo.di

import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.SuggestRepositorySelector

interface GeoDependencies {

    val geoRepository: SuggestRepositorySelector

    val geoCoderApi: YandexGeoCoderApi

}
