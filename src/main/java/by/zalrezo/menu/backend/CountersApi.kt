/*
 * Declares one GET endpoint returning Counters and builds its Retrofit implementation on
 * ApiUrls.bapiApiUrl with the caller's OkHttp call factory. Unlike BookingApi, it uses
 * MoshiConverterFactory.createDefault() and tags the call with SessionTrackedMethod, imported as
 * AddSessionId.
 */
package by.zalrezo.menu.backend

import app.network2.ApiUrls
import by.zalrezo.menu.backend.entity.Counters
import calladapter.CoroutineCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import app.annotations.SessionTrackedMethod as AddSessionId

interface CountersApi {

    /**
     * There is no leading slash, so this path is appended to the base URL's own path.
     */
    @GET("account_get_counters.json")
    @AddSessionId(addSessionID = true)
    suspend fun getCounters(): Counters

    companion object CountersApiProvider {
        fun createCountersApi(
            callFactory: Call.Factory
        ): CountersApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(ApiUrls.bapiApiUrl)
                .callFactory(callFactory)
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .build()

            return retrofit.create(CountersApi::class.java)
        }
    }
}
