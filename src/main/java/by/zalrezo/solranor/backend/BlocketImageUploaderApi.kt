/*
 * Defines a Retrofit service that posts a two-part multipart request to the image_uploader path
 * and emits the parsed list of ImageUploadBlocket through an RxJava Single. The companion builds
 * the service on the network layer's upload call factory, with Moshi for JSON.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.ImageUploadBlocket
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.network.NetworkApi
import app.annotations.SessionTrackedMethod as LegacyAuth
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BlocketImageUploaderApi {
    @LegacyAuth(addSessionID = true)
    @Multipart
    @POST("image_uploader")
    fun upload(
        @Part application: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): Single<List<ImageUploadBlocket>>

    companion object {
        // Builds a new Retrofit instance and service proxy on each call; relative paths such as
        // image_uploader resolve against the BLOCKET_IMAGEUPLOAD_API base URL.
        fun get(networkApi: NetworkApi): BlocketImageUploaderApi {
            return Retrofit.Builder()
                .callFactory(networkApi.uploadCallFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(BackendUrls.BLOCKET_IMAGEUPLOAD_API)
                .build()
                .create(BlocketImageUploaderApi::class.java)
        }
    }
}
