/*
 * Defines image upload calls on the authenticated call factory, with base URL ApiUrls.creApiUrl
 * and default Moshi parsing. One path posts the image body directly to the uploader and gets an
 * ImageUpload back. The other path requests a token and then posts to an external storage
 * endpoint, passing domain, bucket, access key and jwt as arguments.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.ImageUpload
import by.zalrezo.solranor.backend.entity.YamsToken
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ImageUploaderApi {
    companion object Factory {
        fun create(networkApi: CallFactoryProvider): ImageUploaderApi {
            return Retrofit.Builder()
                    .callFactory(networkApi.authCallFactory)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .baseUrl(ApiUrls.creApiUrl)
                    .build()
                    .create(ImageUploaderApi::class.java)
        }
    }

    @GET("yams-uploader/v1/image/ad/generate_token")
    suspend fun generateToken(): YamsToken

    @POST("https://media-upload.example/api/v1/tenants/TENANT_ID/domains/{DOMAIN_ID}/buckets/{BUCKET_ID}/objects")
    suspend fun upload(@Body image: RequestBody, @Path("DOMAIN_ID") domainId: String, @Path("BUCKET_ID") bucketId: String, @Query("AccessKeyId") accessKeyId: String, @Query("jwt") jwt: String): Response<ResponseBody>

    /**
     * This overload shares its Kotlin name with the storage upload but takes only the body, and
     * its result is parsed as ImageUpload.
     */
    @POST("yams-uploader/v1/image/ad/upload")
    suspend fun upload(@Body image: RequestBody): ImageUpload
}
