/*
 * Fetches the region tree JSON from bapiUrl. No call adapter factory is added, so getRegions
 * returns the body directly and reports failure by throwing.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.RegionsResponse

import app.network2.ApiConfig

import app.network.moshi.MoshiConverterFactory

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.http.GET

import app.annotations.SessionTrackedMethod

interface RegionsApi {

    @SessionTrackedMethod
    @GET("areas_tree.json")
    suspend fun getRegions(): RegionsResponse

    companion object {

        fun create(callFactory: Call.Factory): RegionsApi =
            Retrofit
                .Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiConfig.bapiUrl)
                .build()
                .create(RegionsApi::class.java)
    }
}
