/*
 * Declares the Retrofit endpoints that read and change the account MFA flag. All three use the
 * same path: GET reads the flag and POST writes it. create builds the client with Moshi conversion
 * and a Result-wrapping call adapter, with ApiUrls.creAuthUrl as the base URL.
 */
package by.zalrezo.mfa.base.backend

import by.zalrezo.mfa.base.backend.entities.MfaEnabledRequest
import by.zalrezo.mfa.base.backend.entities.MfaEnabledResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.network2.ApiUrls

interface MfaApi {

    @GET(Paths.MFA)
    suspend fun getMfaEnabledState(): Result<MfaEnabledResponse>

    @POST(Paths.MFA)
    suspend fun setMfaEnabledState(@Body mfaEnabledRequest: MfaEnabledRequest): Result<MfaEnabledResponse>

    /**
     * Unlike the other two calls, this one returns the bare response, so a failed call throws
     * instead of giving a failed Result.
     */
    @POST(Paths.MFA)
    suspend fun setupMfa(@Body params: Map<String, @JvmSuppressWildcards Any>): MfaEnabledResponse

    companion object {

        fun create(callFactory: Call.Factory): MfaApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(ApiUrls.creAuthUrl)
            .build()
            .create(MfaApi::class.java)
    }

    private object Paths {

        const val MFA = "/v1/account/mfa"
    }
}
