/*
 * Retrofit interface for the image uploader endpoint. Both suspend calls post to
 * image_uploader.json and differ only in the action query value and, for upload, a multipart image
 * part.
 */
package by.zalrezo.profile.backend

import by.zalrezo.profile.backend.entity.ImageUploaderResponse
import by.zalrezo.re.core.backend.BackendParams
import app.annotations.SessionTrackedMethod as LegacyAuth

import okhttp3.Call
import okhttp3.MultipartBody

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ImageUploaderApi {

    /**
     * Sends action=remove by default with no body, and Moshi parses the response into
     * ImageUploaderResponse.
     */
    @LegacyAuth(addSessionID = true)
    @POST("image_uploader.json")
    suspend fun removeImage(
        @Query("action") action: String = "remove"
    ): ImageUploaderResponse

    @LegacyAuth(addSessionID = true)
    @Multipart
    @POST("image_uploader.json")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Query("action") action: String = "insert"
    ): ImageUploaderResponse

    companion object {
        /**
         * Builds against BASE_HTTPS_URL_2 and uses the supplied call factory, so request handling
         * comes from whatever factory the caller passes.
         */
        fun get(callFactory: Call.Factory): ImageUploaderApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendParams.BASE_HTTPS_URL_2)
                .build()
                .create(ImageUploaderApi::class.java)
        }
    }
}
