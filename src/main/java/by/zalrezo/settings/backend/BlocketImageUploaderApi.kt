/*
 * Retrofit API for uploading and removing images at image_uploader.json, plus a factory that
 * builds it over a given OkHttp call factory. The operation is picked by the "action" query value,
 * insert or remove, and both calls decode a BlocketImageUploaderResponse. Both methods carry the
 * SessionAware marker.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.BlocketImageUploaderResponse
import by.zalrezo.re.core.backend.BackendParams
import retrofit2.converter.moshi.MoshiConverterFactory
import app.annotations.SessionTrackedMethod as SessionAware
import okhttp3.Call
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BlocketImageUploaderApi {
    @Multipart
    @POST("image_uploader.json")
    @SessionAware(addSessionID = true)
    suspend fun uploadImage(
        @Part image: MultipartBody.Part,
        @Query("action") action: String = "insert",
    ): BlocketImageUploaderResponse

    @POST("image_uploader.json")
    @SessionAware(addSessionID = true)
    suspend fun removeImage(
        @Query("action") action: String = "remove",
    ): BlocketImageUploaderResponse

    companion object Creator {
        operator fun invoke(callFactory: Call.Factory): BlocketImageUploaderApi {
            // MoshiConverterFactory.create() with no argument builds its own default Moshi, so
            // adapters registered on other Moshi instances are not used here.
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendParams.BASE_HTTPS_URL_2)
                .build()
                .create(BlocketImageUploaderApi::class.java)
        }
    }
}
