/*
 * Declares the Retrofit description of the inbox endpoint, and its companion builds the working
 * implementation. createApi combines the given call factory, the shared base url, a Moshi
 * converter from createMoshi and a coroutine call adapter, then lets Retrofit generate the
 * interface. Callers then use getConversations as a suspend function that returns one page of
 * Conversations.
 */
package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import by.zalrezo.messaging.base.backend.entity.Conversations
import by.zalrezo.messaging.base.moshi.AttachmentTypeAdapter
import by.zalrezo.messaging.base.moshi.ConversationTypeAdapter
import by.zalrezo.messaging.base.moshi.MessageTypeAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import retrofit2.Retrofit
import calladapter.CoroutineCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.http.GET
import retrofit2.http.Query
import com.squareup.moshi.Moshi

interface InboxApi {

    companion object InboxApiProvider {
        fun createApi(callFactory: Call.Factory): InboxApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(InboxApi::class.java)
        }

        /**
         * Registers the custom adapters so that date-time, message, attachment and conversation
         * values in responses can be parsed; createApi relies on this setup.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(ZonedDateTimeAdapter())
                .add(MessageTypeAdapter())
                .add(AttachmentTypeAdapter())
                .add(ConversationTypeAdapter())
                .build()
        }
    }

    /**
     * Both arguments become the limit and offset query parameters of a GET resolved against the
     * base url.
     */
    @GET("v1/conversations")
    suspend fun getConversations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Conversations
}
