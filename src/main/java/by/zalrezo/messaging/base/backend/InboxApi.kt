/*
 * Declares a Retrofit endpoint that pages through conversations by limit and offset, and builds
 * its client from the caller's Call.Factory, ApiUrls.apiUrl and a Moshi converter whose only added
 * adapter is ZonedDateTimeAdapter.
 */
package by.zalrezo.messaging.base.backend

import app.network2.ApiUrls
import by.zalrezo.messaging.base.backend.entity.Conversations
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface InboxApi {

    /**
     * The leading slash makes Retrofit resolve this against the base URL's host, dropping any path
     * the base URL carries.
     */
    @GET("/v1/conversations")
    suspend fun getConversations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Conversations

    companion object {

        fun createApi(callFactory: Call.Factory): InboxApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.apiUrl)
                .build()
            return retrofit.create(InboxApi::class.java)
        }

        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(ZonedDateTimeAdapter())
                .build()
        }

    }

}
