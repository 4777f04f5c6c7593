package by.zalrezo.signup.backend

import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoint for sending an activation link; the body is sent as a flat JSON object of
 * string pairs.
 */
interface ActivationApi {

    @POST("/v2/activation")
    suspend fun sendActivationLink(@Body body: Map<String, String>): Response<Unit>

    companion object ActivationApiFactory {
        // The supplied Call.Factory carries the client's interceptors; the base URL comes from the
        // site URL, the base of the built activation API (by.zalrezo.activation.backend.ActivationApi) for the same resource.
        fun createApi(callFactory: Call.Factory): ActivationApi {
            val moshi = buildMoshi()
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.websiteUrl)
                .build()
                .create(ActivationApi::class.java)
        }

        fun buildMoshi(): Moshi = Moshi
            .Builder()
            .build()
    }
}
