package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import by.zalrezo.messaging.base.backend.entity.UnreadCount
import calladapter.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

/**
 * The unread messages counter of the signed-in user, read by ZalrezoMessagesCounter.
 */
interface CounterApi {

    @GET("v1/conversations/unread_count")
    suspend fun getUnreadCount(): UnreadCount

    companion object {
        /**
         * Requests go through the given call factory; the host is the API base URL setting.
         */
        fun create(callFactory: Call.Factory): CounterApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(ApiUrls.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(CounterApi::class.java)
        }
    }
}
