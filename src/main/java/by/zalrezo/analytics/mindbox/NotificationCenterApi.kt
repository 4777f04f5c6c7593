/*
 * Defines a Retrofit service with a single body-less POST that asks the notification center to
 * send subscriptions to Mindbox; it returns the raw Response so callers can check success
 * themselves.
 */
package by.zalrezo.analytics.mindbox

import app.network2.ApiUrls
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.POST

interface NotificationCenterApi {
    @POST("notification-center/v1/mindbox/send_subscriptions")
    suspend fun sendSubscriptions(): Response<Unit>

    companion object {
        // Requests run through the given call factory rather than through a client built here.
        fun createApi(callFactory: okhttp3.Call.Factory): NotificationCenterApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(ApiUrls.creApiUrl)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(NotificationCenterApi::class.java)
        }
    }
}
