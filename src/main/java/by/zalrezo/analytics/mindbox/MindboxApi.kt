/*
 * Describes the Mindbox HTTP endpoints as Retrofit suspend functions and builds a client for them.
 * create joins a caller-supplied OkHttp Call.Factory, the fixed base URL and a Moshi converter, so
 * request bodies and responses go through Moshi. Registration, click reporting and async
 * operations use paths relative to that base URL. The token upload instead goes to a full URL
 * passed in on each call.
 */
package by.zalrezo.analytics.mindbox

import backend.BackendUrls
import by.zalrezo.analytics.mindbox.entities.EventResponse
import by.zalrezo.analytics.mindbox.entities.PushNotificationEvent
import by.zalrezo.analytics.mindbox.entities.RegistrationResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface MindboxApi {

    @POST("mobile-push/register")
    suspend fun register(@Query("endpointId") endpointId: String): RegistrationResponse

    @Headers("x-ms-version: 2015-01")
    @PUT("")
    suspend fun sendFirebaseToken(
        @Url url: String, // full URL, not relative to the base URL
        @Header("Authorization") token: String,
        @Body params: Map<String, String>
    ): RegistrationResponse

    @POST("mobile-push/click")
    suspend fun sendNotificationEvent(
        @Query("endpointId") endpointId: String,
        @Body pushNotificationClickEvent: PushNotificationEvent
    )

    /**
     * The body may be any object the Moshi converter can serialize; the operation name and device
     * id travel as query parameters.
     */
    @POST("operations/async")
    suspend fun sendEvent(@Header("Authorization") auth: String,
                          @Query("endpointId") endpointId: String,
                          @Query("operation") operation: String,
                          @Query("deviceUUID") deviceUUID: String,
                          @JvmSuppressWildcards
                          @Body any: Any): EventResponse


    companion object Factory {
        /**
         * Taking a Call.Factory lets the caller decide which OkHttp client or wrapper executes the
         * requests.
         */
        fun create(callFactory: Call.Factory): MindboxApi = Retrofit.Builder()
            .callFactory(callFactory)
            .baseUrl(BackendUrls.MINDBOX_API_URL)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(MindboxApi::class.java)
    }
}
