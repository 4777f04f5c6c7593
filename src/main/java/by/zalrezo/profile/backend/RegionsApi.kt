/*
 * Retrofit interface that fetches the region tree from areas_tree.json as a RegionsResponse parsed
 * by Moshi.
 */
package by.zalrezo.profile.backend

import by.zalrezo.profile.backend.entity.RegionsResponse
import by.zalrezo.re.core.backend.BackendParams
import app.annotations.SessionTrackedMethod as LegacyAuth

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

interface RegionsApi {

    @LegacyAuth
    @GET("areas_tree.json")
    suspend fun getRegions(): RegionsResponse

    companion object {
        /**
         * Uses BASE_HTTPS_URL, not the BASE_HTTPS_URL_2 used by the image uploader, together with
         * the caller's call factory.
         */
        fun get(callFactory: Call.Factory): RegionsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendParams.BASE_HTTPS_URL)
                .build()
                .create(RegionsApi::class.java)
        }
    }
}
