/*
 * Declares the Retrofit endpoints for confirming a device with an SMS code: one call asks for a
 * code, the other posts it for checking. createApi adds no Result call adapter, unlike the other
 * code APIs, so callers of this interface handle errors differently.
 */
package by.zalrezo.code.backend

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface MfaSmsCodeVerificationApi {

    /**
     * Response<Unit> hands the status code to the caller, so an error status does not throw here.
     */
    @POST("/v1/account/device/request_code")
    suspend fun requestSmsCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Response<Unit>

    /**
     * This call returns the body directly, so a non-2xx status or a parse error is thrown as an
     * exception.
     */
    @POST("/v1/account/device/verify_code")
    suspend fun verifySmsCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): AccountLoginResponse


    companion object {
        fun createApi(callFactory: Call.Factory): MfaSmsCodeVerificationApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .baseUrl(ApiUrls.creAuthUrl)
            .build()
            .create(MfaSmsCodeVerificationApi::class.java)
    }
}
