/*
 * Declares the Retrofit endpoints for signing in by phone. requestSmsCode asks the auth server for
 * a code, with a viber flag sent as a query parameter, and gets back a token response.
 * verifySmsCode posts the code and gets back an account login response. Both calls return Result
 * through the call adapter registered in createApi, so callers receive failures as values.
 */
package by.zalrezo.code.backend

import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.code.backend.entity.CodeTokenResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginSmsVerificationApi {

    @GET("/v2/auth/phone/code")
    suspend fun requestSmsCode(
        @Query("phone") phone: String,
        @Query("viber") viber: Boolean
    ): Result<CodeTokenResponse>

    @POST("/v2/auth/phone/code")
    suspend fun verifySmsCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Result<AccountLoginResponse>


    companion object {
        fun createApi(callFactory: Call.Factory): LoginSmsVerificationApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(ApiUrls.creAuthUrl)
            .build()
            .create(LoginSmsVerificationApi::class.java)
    }
}
