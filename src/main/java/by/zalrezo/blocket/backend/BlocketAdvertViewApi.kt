/*
 * Declares a Retrofit interface that reports an advert view or a phone view for a listing id with
 * GET requests, and a factory that builds it against the bapi base URL.
 */
package by.zalrezo.blocket.backend

import app.network2.ApiUrls
import okhttp3.Call
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import app.annotations.SessionTrackedMethod

interface BlocketAdvertViewApi {

    @GET("set_statpoints_view.json")
    @SessionTrackedMethod(addSessionID = true)
    suspend fun sendAdvertView(@Query("list_id") listId: Long): ResponseBody

    @GET("set_statpoints_phoneview.json")
    @SessionTrackedMethod(addSessionID = true)
    suspend fun sendPhoneView(@Query("list_id") listId: Long): ResponseBody

    companion object {

        /**
         * No converter factory is added, so each call returns the raw ResponseBody; every request
         * goes through the supplied call factory.
         */
        fun createApi(callFactory: Call.Factory): BlocketAdvertViewApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(ApiUrls.bapiApiUrl)
                .build()
                .create(BlocketAdvertViewApi::class.java)
        }
    }
}
