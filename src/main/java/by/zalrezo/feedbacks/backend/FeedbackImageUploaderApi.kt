/*
 * Uploads one image as a multipart part to ApiUrls.ratingsImageUploaderUrl and decodes
 * FeedbackImageUploadResponse. It uses MoshiConverterFactory.createDefault() instead of a custom
 * Moshi, so no date or segment adapters are registered.
 */
package by.zalrezo.feedbacks.backend

import by.zalrezo.feedbacks.backend.model.images.FeedbackImageUploadResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.create
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackImageUploaderApi {
    @Multipart
    @POST("v1/images")
    suspend fun upload(@Part image: MultipartBody.Part): Result<FeedbackImageUploadResponse>

    companion object ApiFactory {
        fun create(callFactory: Call.Factory): FeedbackImageUploaderApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.ratingsImageUploaderUrl)
                .build()
                .create()
        }
    }
}
