/*
 * Retrofit interface for complaint tickets: posting a Ticket and checking limits for an ad id.
 * Both calls return Result<Unit>, so callers learn only success or failure, never a body.
 * createApi wires the supplied call factory, Moshi conversion, the Result call adapter and the
 * base URL.
 */
package by.zalrezo.complaint.backend

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ComplaintApi {

    @POST("/crm-api/ticket")
    suspend fun sendComplaint(
        @Body ticket: Ticket
    ): Result<Unit>

    @GET("/crm-api/ticket/ad/{ad_id}")
    suspend fun checkLimits(
        @Path("ad_id") adId: Long
    ): Result<Unit>

    companion object {
        // A new Retrofit instance is built on each call; the base URL comes from ApiUrls.apiUrl.
        fun createApi(callFactory: Call.Factory): ComplaintApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(ComplaintApi::class.java)
        }
    }
}
