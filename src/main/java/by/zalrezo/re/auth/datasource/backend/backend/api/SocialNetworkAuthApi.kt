/*
 * Declares social-network authentication endpoints for five providers, in two families. The v1
 * signup paths take a SocialNetworkAuthRequest, and the v3 signin paths take a SocialLoginRequest.
 * Every method returns Result<AccountLoginResponse> and carries @TrackedMethod. create builds the
 * implementation the same way as the other auth APIs, on the caller's call factory against
 * ApiUrls.websiteUrl.
 */
package by.zalrezo.re.auth.datasource.backend.backend.api

import app.annotations.TrackedMethod
import by.zalrezo.re.auth.datasource.backend.backend.model.request.SocialLoginRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.SocialNetworkAuthRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  Auth API сервиса
 */
interface SocialNetworkAuthApi {

    companion object {
        /**
         * Создаёт реализацию API поверх переданной фабрики вызовов
         */
        fun create(callFactory: Call.Factory): SocialNetworkAuthApi {
            // Converter and call-adapter factories are kept in separate lists, so adding the
            // converter first does not change how the call adapter is chosen.
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.websiteUrl)
                .build()
                .create(SocialNetworkAuthApi::class.java)
        }
    }

    /**
     * The v1 signup family begins here; each provider has its own path but shares the same request
     * and response types.
     */
    @POST("/v1/auth/signup/apple")
    @TrackedMethod
    suspend fun confirmLoginApple(@Body request: SocialNetworkAuthRequest): Result<AccountLoginResponse>

    @POST("/v1/auth/signup/google")
    @TrackedMethod
    suspend fun confirmLoginGoogle(@Body request: SocialNetworkAuthRequest): Result<AccountLoginResponse>

    @POST("/v1/auth/signup/mailru")
    @TrackedMethod
    suspend fun confirmLoginMailRu(@Body request: SocialNetworkAuthRequest): Result<AccountLoginResponse>

    @POST("/v1/auth/signup/vk")
    @TrackedMethod
    suspend fun confirmLoginVK(@Body request: SocialNetworkAuthRequest): Result<AccountLoginResponse>

    @POST("/v1/auth/signup/yandex")
    @TrackedMethod
    suspend fun confirmLoginYandex(@Body request: SocialNetworkAuthRequest): Result<AccountLoginResponse>

    /**
     * The v3 signin family begins here, paired with the signup methods above, one per provider.
     */
    @POST("/v3/auth/signin/apple")
    @TrackedMethod
    suspend fun loginWithApple(@Body request: SocialLoginRequest): Result<AccountLoginResponse>

    /**
     * This is the only path in this interface without a leading slash, so Retrofit resolves it
     * relative to the base URL's path rather than from the host root.
     */
    @POST("v3/auth/signin/google")
    @TrackedMethod
    suspend fun loginWithGoogle(@Body request: SocialLoginRequest): Result<AccountLoginResponse>

    @POST("/v3/auth/signin/mailru")
    @TrackedMethod
    suspend fun loginWithMailRu(@Body request: SocialLoginRequest): Result<AccountLoginResponse>

    @POST("/v3/auth/signin/vk")
    @TrackedMethod
    suspend fun loginWithVK(@Body request: SocialLoginRequest): Result<AccountLoginResponse>

    /**
     * Matches the other signin methods in request type, response type and annotation.
     */
    @POST("/v3/auth/signin/yandex")
    @TrackedMethod
    suspend fun loginWithYandex(@Body request: SocialLoginRequest): Result<AccountLoginResponse>
}
