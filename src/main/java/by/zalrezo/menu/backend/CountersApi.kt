package by.zalrezo.menu.backend

import by.zalrezo.menu.backend.entity.Counters
import calladapter.CallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import session.AddSessionId

interface CountersApi {

    /**
     * The path is relative, so it resolves against the base URL; AddSessionId marks the call to
     * carry the session id.
     */
    @GET("account_get_counters.json")
    @AddSessionId(addSessionID = true)
    suspend fun getCounters(): Counters

    companion object CountersApiProvider {
        fun createCountersApi(
            callFactory: Call.Factory
        ): CountersApi {
            // Unlike BookingApi, this uses the default converter, so response parsing may differ.
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .b(CallAdapterFactory.create())
                .c(MoshiConverterFactory.createDefault())
                .build()

            return retrofit.create(CountersApi::class.java)
        }
    }
}
