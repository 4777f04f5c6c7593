package by.zalrezo.messaging.base.backend.rest

import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import by.zalrezo.messaging.base.backend.entity.AttachmentUploadResponse
import calladapter.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads a file attached to a message (AttachmentUploader) as a signed-in user; the headers
 * name the receiver of the message.
 */
interface MessagingAttachmentUploaderApi {

    @Multipart
    @POST("v1/attachments/documents")
    suspend fun uploadDocument(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part
    ): AttachmentUploadResponse

    @Multipart
    @POST("v1/attachments/images")
    suspend fun uploadImage(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part
    ): AttachmentUploadResponse

    companion object {
        /**
         * Uses the provider's authorised call factory; the host is the API base URL setting.
         */
        fun create(networkApi: CallFactoryProvider): MessagingAttachmentUploaderApi {
            return Retrofit.Builder()
                .callFactory(networkApi.authCallFactory)
                .baseUrl(ApiUrls.apiUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(MessagingAttachmentUploaderApi::class.java)
        }
    }
}
