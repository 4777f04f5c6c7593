/*
 * Declares the Retrofit endpoints of the paid cabinet backend and a factory that turns them into a
 * client. All calls are suspend functions. The two POST methods return Response so that callers
 * read the status and body themselves, while the GET methods return the parsed body directly.
 * createApi wires the caller's Call.Factory and Moshi into a new Retrofit instance on each call.
 */
package by.zalrezo.paidcabinet.backend

import app.network2.ApiUrls
import by.zalrezo.paidcabinet.backend.entities.BanksResponse
import by.zalrezo.paidcabinet.backend.entities.PaidCabinetCompanyBundles
import by.zalrezo.paidcabinet.backend.entities.PaidCabinetCompanyProfile
import by.zalrezo.paidcabinet.backend.entities.PaidCabinetFullCompanyInfo
import by.zalrezo.paidcabinet.backend.entities.PaidCabinetStatusResponse
import by.zalrezo.paidcabinet.backend.entities.RegisterAccountRequest
import by.zalrezo.paidcabinet.backend.entities.VerifyAccountRequest
import com.squareup.moshi.Moshi
import calladapter.CoroutineCallAdapterFactory
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface PaidCabinetApi {
    @POST("company/register ")
    suspend fun registerAccount(@Body request: RegisterAccountRequest): Response<PaidCabinetCompanyProfile>

    /**
     * Without a Response wrapper, Retrofit throws for a non-2xx reply instead of returning it.
     */
    @GET("company/info")
    suspend fun companyInfo(): PaidCabinetFullCompanyInfo

    @POST("company/verify")
    suspend fun verifyAccount(@Body request: VerifyAccountRequest): Response<PaidCabinetCompanyProfile>

    @GET("company/status")
    suspend fun status(): PaidCabinetStatusResponse

    @GET("bundle/list")
    suspend fun companyPackets(): PaidCabinetCompanyBundles

    @GET("banks")
    suspend fun banks(): BanksResponse

    /**
     * As the companion, this lets callers write PaidCabinetApi.createApi(...).
     */
    companion object PaidCabinetApiFactory {
        fun createApi(
            callFactory: Call.Factory,
            moshi: Moshi
        ): PaidCabinetApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(PaidCabinetApi::class.java)
        }
    }
}
