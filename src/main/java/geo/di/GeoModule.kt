/*
 * Builds geo objects by hand. Each call returns a new online suggest session factory or a new
 * response mapper, and the geocoder API comes from YandexGeoCoderApi.create with the given call
 * factory provider.
 */
package geo.di

import app.network2.CallFactoryProvider
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.OnlineSuggestSessionFactory
import by.zalrezo.geo.data.SuggestResponseMapper
import by.zalrezo.geo.data.SuggestSessionFactory

internal class GeoModule {

    fun provideGeoRepository(): SuggestSessionFactory = OnlineSuggestSessionFactory()

    fun provideGeoCache(): SuggestResponseMapper = SuggestResponseMapper()

    fun provideGeoCoderApi(networkApi: CallFactoryProvider): YandexGeoCoderApi {
        return YandexGeoCoderApi.create(networkApi)
    }
}
