package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import by.zalrezo.messaging.base.backend.entity.ConversationIntegrationResponse
import calladapter.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The state of one integration (an action offered inside a conversation, IntegrationRepository).
 * A failed request is returned as a failed Result instead of being thrown.
 */
class CustomIntegrationApi private constructor(private val service: Service) {

    suspend fun getIntegrationInfo(conversationId: String, linkId: String): Result<ConversationIntegrationResponse> =
        try {
            Result.success(service.getIntegrationInfo(conversationId, linkId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    private interface Service {

        @GET("v1/conversations/{conversation_id}/integrations/{link_id}")
        suspend fun getIntegrationInfo(
            @Path("conversation_id") conversationId: String,
            @Path("link_id") linkId: String
        ): ConversationIntegrationResponse
    }

    companion object {
        /**
         * Requests go through the given call factory; the host is the API base URL setting.
         */
        fun create(callFactory: Call.Factory): CustomIntegrationApi {
            val service = Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(ApiUrls.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(Service::class.java)
            return CustomIntegrationApi(service)
        }
    }
}
