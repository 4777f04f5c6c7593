/*
 * Declares the Retrofit endpoints of the paid cabinet service and builds the client for them. Each
 * suspend method returns a Result: the Moshi converter decodes the response body into the named
 * type, and ResultCallAdapterFactory, registered in create, wraps it. The two POST calls send a
 * request object as the JSON body, and the GET calls take no arguments. Callers get an instance
 * through create by passing in the HTTP call factory and the Moshi instance.
 */
package by.zalrezo.paidcabinetapi.api

import by.zalrezo.paidcabinetapi.entities.request.RegisterAccountRequest
import by.zalrezo.paidcabinetapi.entities.request.VerifyAccountRequest
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetBanks
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyBundles
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyProfile
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetFullCompanyInfo
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetStatusResponse
import app.network2.ApiUrls
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.squareup.moshi.Moshi

interface PaidCabinetApi {

    @POST("company/register ")
    suspend fun registerAccount(@Body request: RegisterAccountRequest): Result<PaidCabinetCompanyProfile>

    @POST("company/verify")
    suspend fun verifyAccount(@Body request: VerifyAccountRequest): Result<PaidCabinetCompanyProfile>

    @GET("company/status")
    suspend fun status(): Result<PaidCabinetStatusResponse>

    @GET("banks")
    suspend fun banks(): Result<PaidCabinetBanks>

    @GET("bundle/list")
    suspend fun companyPackets(): Result<PaidCabinetCompanyBundles>

    @GET("company/info")
    suspend fun companyInfo(): Result<PaidCabinetFullCompanyInfo>


    /**
     * The base URL is the app's API URL (ApiUrls.apiUrl, the api.base.url setting); the sources give
     * no separate paid cabinet host.
     */
    companion object Factory {
        // The passed call factory replaces Retrofit's default client, so interceptors and timeouts
        // come from the caller. The passed Moshi must be able to adapt both the request and the
        // response entities.
        fun create(callFactory: Call.Factory, moshi: Moshi) =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(PaidCabinetApi::class.java)
    }
}
