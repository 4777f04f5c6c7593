/*
 * Declares a Retrofit endpoint that fetches region and area boundary boxes. The companion builds a
 * client over the given call factory, with Moshi conversion and the website base URL.
 */
package by.zalrezo.realt.map.backend

import by.zalrezo.realt.map.backend.entity.GeoBounds
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

internal interface RealtApi {

    @GET("/yandex-geocoder/static/boundaries")
    suspend fun getGeoBounds(): GeoBounds

    companion object {

        /**
         * The leading slash in the endpoint path makes Retrofit resolve it against the host root,
         * so any path in the base URL is dropped.
         */
        fun create(callFactory: Call.Factory): RealtApi {
            return Retrofit.Builder().callFactory(callFactory).addConverterFactory(MoshiConverterFactory.create()).baseUrl(ApiUrls.websiteUrl).build().create(RealtApi::class.java)
        }
    }
}
