/*
 * Declares the phone-verification endpoint as a Retrofit interface and builds it. createApi wires
 * in the supplied call factory, a Moshi converter and a call adapter that lets the suspend method
 * return Result, all against the ApiUrls.creAuthUrl base.
 */
package by.zalrezo.phoneverification.backend

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.phoneverification.backend.entities.VerificationResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface VerificationApi {
    /**
     * Retrofit resolves a path with a leading slash from the host root, so any path segment in the
     * base URL is dropped.
     */
    @POST("/v1/account/phone")
    suspend fun validatePhoneNum(
        @Body body: Map<String, String>,
        @Query("viber") viber: Boolean
    ): Result<VerificationResponse>

    companion object {
        fun createApi(callFactory: Call.Factory): VerificationApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.creAuthUrl)
                .build()
                .create(VerificationApi::class.java)
        }
    }
}
