/*
 * Uploads one image as a multipart request to ApiUrls.adsImageUploaderUrl on the authenticated
 * call factory. The JSON reply is parsed into RMSResponse with a default Moshi.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.RMSResponse
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RMSUploaderApi {

    companion object Factory {

        fun create(networkApi: CallFactoryProvider): RMSUploaderApi {
            return Retrofit.Builder()
                    .callFactory(networkApi.authCallFactory)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .baseUrl(ApiUrls.adsImageUploaderUrl)
                    .build()
                    .create(RMSUploaderApi::class.java)
        }
    }

    @Multipart
    @POST("v1/images")
    suspend fun upload(@Part image: MultipartBody.Part): RMSResponse
}
