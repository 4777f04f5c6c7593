/*
 * Declares two Retrofit endpoints on the same path, /v3/activation. A GET sends token and code as
 * query parameters, and a POST sends an ActivationRequest body. create builds the implementation
 * on the caller's call factory against ApiUrls.websiteUrl. Moshi converts the bodies, and
 * ResultCallAdapterFactory makes each suspend method return a Result.
 */
package by.zalrezo.re.auth.datasource.backend.backend.api

import by.zalrezo.re.auth.datasource.backend.backend.model.request.ActivationRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.ActivationResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  Auth API сервиса
 */
interface ActivationApi {

    companion object {
        /**
         * Создаёт реализацию API поверх переданной фабрики вызовов
         */
        fun create(callFactory: Call.Factory): ActivationApi {
            // Every call to create builds a fresh Retrofit instance and a fresh proxy; nothing is
            // cached here.
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.websiteUrl)
                .build()
                .create(ActivationApi::class.java)
        }
    }

    /**
     * Unlike the POST on the same path, the result type here is declared nullable.
     */
    @GET("/v3/activation")
    suspend fun activateAccountWithCode(
        @Query("token")
        token: String,
        @Query("code")
        code: String
    ): Result<AccountLoginResponse?>

    @POST("/v3/activation")
    suspend fun sendActivationCode(
        @Body activationRequest: ActivationRequest
    ): Result<ActivationResponse>
}
