package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import calladapter.CoroutineCallAdapterFactory
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads an attachment of a conversation from its download link, as a signed-in user.
 */
interface MessagingAttachmentDownloaderApi {

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    companion object {
        /**
         * Uses the provider's authorised call factory; relative links resolve against the API
         * base URL setting.
         */
        fun create(networkApi: CallFactoryProvider): MessagingAttachmentDownloaderApi {
            return Retrofit.Builder()
                .callFactory(networkApi.authCallFactory)
                .baseUrl(ApiUrls.apiUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(MessagingAttachmentDownloaderApi::class.java)
        }
    }
}
