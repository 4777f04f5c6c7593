/*
 * Retrofit interface that deletes, activates and prolongs an ad through POST endpoints on the bapi
 * base URL, sending the ad id as the ad_id query parameter. Activation and prolongation each have
 * two methods that hit the same endpoint: one returns the parsed ModifyAdResponse and the other
 * wraps it in Result. All five methods carry SessionTrackedMethod with addSessionID set to true.
 */
package by.zalrezo.myadsapi.backend

import app.annotations.SessionTrackedMethod
import by.zalrezo.myadsapi.backend.adapter.LegacyZonedDateTimeAdapter
import by.zalrezo.myadsapi.backend.adapter.MyAdStatusAdapter
import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.POST
import retrofit2.http.Query

interface MyAdsApiBlocket {

    /**
     * Sends the id as a query parameter with no request body, e.g.
     * account_delete_ad.json?ad_id=123.
     */
    @SessionTrackedMethod(addSessionID = true)
    @POST("account_delete_ad.json")
    suspend fun deleteAd(
        @Query("ad_id") id: String
    ): ModifyAdResponse

    @SessionTrackedMethod(addSessionID = true)
    @POST("account_activate_ad.json")
    suspend fun activateAd(
        @Query("ad_id") id: String
    ): ModifyAdResponse

    /**
     * Same request as activateAd, but the response comes back wrapped in Result.
     */
    @SessionTrackedMethod(addSessionID = true)
    @POST("account_activate_ad.json")
    suspend fun activateAdResult(
        @Query("ad_id") id: String
    ): Result<ModifyAdResponse>

    @SessionTrackedMethod(addSessionID = true)
    @POST("account_prolong_ad.json")
    suspend fun prolongAd(
        @Query("ad_id") id: String
    ): ModifyAdResponse

    /**
     * Same request as prolongAd, but the response comes back wrapped in Result.
     */
    @SessionTrackedMethod(addSessionID = true)
    @POST("account_prolong_ad.json")
    suspend fun prolongAdResult(
        @Query("ad_id") id: String
    ): Result<ModifyAdResponse>

    companion object {
        // Builds a new Retrofit instance on each call. Moshi checks the added date-time, ad status
        // and int-boolean adapters before its built-in ones, so any of those types in a response
        // are parsed by them.
        fun create(callFactory: Call.Factory): MyAdsApiBlocket = Retrofit.Builder()
            .callFactory(callFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(LegacyZonedDateTimeAdapter())
                        .add(MyAdStatusAdapter())
                        .add(IntBooleanAdapter())
                        .build()
                )
            )
            .baseUrl(ApiUrls.bapiApiUrl)
            .build()
            .create(MyAdsApiBlocket::class.java)
    }
}
