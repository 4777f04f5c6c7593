/*
 * Declares the Retrofit endpoints for verifying a phone number on the account. One POST asks for a
 * code, with a body of string fields and a viber query flag. The other POST sends the code for
 * checking. Both return Result through the adapter added in createApi, and verifySMSCode's Result
 * carries no data, only success or failure.
 */
package by.zalrezo.code.backend

import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.code.backend.entity.CodeTokenResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PhoneVerificationApi {
    @POST("/v1/account/phone")
    suspend fun requestSmsCode(
        @Body body: Map<String, @JvmSuppressWildcards String>,
        @Query("viber") viber: Boolean
    ): Result<CodeTokenResponse>

    @POST("/v1/account/phone/verify")
    suspend fun verifySMSCode(
        @Body body: Map<String, @JvmSuppressWildcards String>
    ): Result<Unit>

    companion object {
        // Here the call adapter is added before the converter, the reverse of the login API.
        // Retrofit keeps the two kinds of factory in separate lists, so that order has no effect.
        fun createApi(callFactory: Call.Factory): PhoneVerificationApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .baseUrl(ApiUrls.creAuthUrl)
            .build()
            .create(PhoneVerificationApi::class.java)
    }
}
