/*
 * Declares the Retrofit service that fetches limit packages relative to ApiUrls.bapiApiUrl. create
 * builds it on the given Call.Factory, with a Moshi converter that knows
 * LegacyZonedDateTimeAdapter and a coroutine call adapter for the suspend method.
 */
package by.zalrezo.feature.vas.limits.backend

import app.network2.ApiUrls
import by.zalrezo.feature.vas.limits.backend.adapter.LegacyZonedDateTimeAdapter
import by.zalrezo.feature.vas.limits.backend.entity.packages.GetLimitPackagesResponse

import calladapter.CoroutineCallAdapterFactory

import com.squareup.moshi.Moshi

import app.annotations.SessionTrackedMethod as SessionId

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

public interface LimitsApi {
    /**
     * Retrofit leaves a null expired out of the query string; page is always sent under "o".
     */
    @SessionId(addSessionID = true)
    @GET("account_get_limit_packages.json")
    public suspend fun getLimitPackages(
        @Query("expired")
        expired: Int?,
        @Query("o")
        page: Int
    ): GetLimitPackagesResponse

    public companion object {
        public fun create(callFactory: Call.Factory): LimitsApi {
            // This adapter is needed because LimitPackageResponse has ZonedDateTime fields.
            val moshi = Moshi.Builder()
                .add(LegacyZonedDateTimeAdapter())
                .build()

            return Retrofit.Builder()
                .baseUrl(ApiUrls.bapiApiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(LimitsApi::class.java)
        }
    }
}
