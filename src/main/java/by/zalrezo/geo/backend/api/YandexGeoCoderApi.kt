/*
 * Declares a Retrofit service for four geocoding endpoints: suggestions inside a bounding box,
 * forward lookup by address, reverse lookup by coordinates, and a static list of regions. Each
 * call is a suspend function whose JSON body Moshi decodes into the response type, and create
 * builds the working implementation.
 */
package by.zalrezo.geo.backend.api

import by.zalrezo.geo.backend.entity.GeoObjectResponse
import by.zalrezo.geo.backend.entity.GeoSuggestsResponse
import by.zalrezo.geo.backend.entity.RegionResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface YandexGeoCoderApi {

    @GET("yandex-geocoder/search/suggest")
    suspend fun suggest(@Query("bbox") coordinates: String,
                        @Query("text") text: String): GeoSuggestsResponse

    @GET("yandex-geocoder/search/forward")
    suspend fun forward(@Query("address") address: String,
                        @Query("uri") uri: String?): GeoObjectResponse

    @GET("yandex-geocoder/search/reverse")
    suspend fun reverse(@Query("lat") latitude: Double,
                        @Query("lng") longitude: Double): GeoObjectResponse


    @GET("yandex-geocoder/static/regions")
    suspend fun regions(): List<RegionResponse>

    companion object {
        // Requests go through the provider's defaultCallFactory rather than a client built here,
        // and the relative paths above resolve against ApiUrls.creApiUrl.
        fun create(networkApi: CallFactoryProvider): YandexGeoCoderApi {
            return Retrofit.Builder()
                .callFactory(networkApi.defaultCallFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(YandexGeoCoderApi::class.java)
        }
    }
}
