/*
 * Uploads one image as a multipart part to the image uploader service and returns an
 * ImageUploaderResponse wrapped in Result, using the default Moshi converter without custom
 * adapters.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.ImageUploaderResponse

import app.network2.ApiUrls

import app.network.moshi.MoshiConverterFactory

import app.network.result.ResultCallAdapterFactory

import okhttp3.Call
import okhttp3.MultipartBody

import retrofit2.Retrofit
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ImageUploaderApi {

    @Multipart
    @POST("v1/images")
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Query("type") action: String
    ): Result<ImageUploaderResponse>

    companion object {

        fun create(callFactory: Call.Factory): ImageUploaderApi =
            Retrofit
                .Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.imageUploaderUrl())
                .build()
                .create(ImageUploaderApi::class.java)
    }
}
