/*
 * Retrofit interface for three GET endpoints returning micro-district, metro station and boundary
 * data. create builds it on the given call factory with the shared converter factory and a Result
 * call adapter, so each suspend method yields a Result.
 */
package by.zalrezo.mapapi.backend

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.mapapi.backend.entity.GeoBounds
import by.zalrezo.mapapi.backend.entity.MetroStation
import by.zalrezo.mapapi.backend.entity.MicroDistrict
import converters.converterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET

interface MapApi {
    companion object {
        fun create(
            callFactory: Call.Factory,
        ): MapApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(converterFactory())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(MapApi::class.java)
        }
    }

    /**
     * The leading slash resolves each path against the host root of the base URL, dropping any
     * path the base URL has.
     */
    @GET("/yandex-geocoder/static/mdistricts")
    suspend fun getMicroDistricts(): Result<List<MicroDistrict>>

    @GET("/yandex-geocoder/static/metro")
    suspend fun getMetroStations(): Result<List<MetroStation>>

    @GET("/yandex-geocoder/static/boundaries")
    suspend fun getGeoBounds(): Result<GeoBounds>
}
