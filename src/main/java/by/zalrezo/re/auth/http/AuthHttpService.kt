/*
 * Declares the Retrofit endpoints of the auth API: sign-in by credentials or third-party accounts,
 * sign-out, sign-up, password reset and change, the captcha check and sign-in history. The
 * companion builds the implementation from a given call factory, the auth base URL, a Moshi
 * converter and the app's result call adapter. `get` supplies the call factory of the app's
 * network client. Sign-out calls take the token and session id as header values, while the other
 * writes send their data as JSON map bodies.
 */
package by.zalrezo.re.auth.http

import by.zalrezo.re.auth.http.entity.AccountLoginResponse
import by.zalrezo.re.auth.http.entity.LoginCaptchaRequiredResponse
import by.zalrezo.re.auth.http.entity.LoginHistoryResponse
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import app.network.result.ResultCallAdapterFactory as ApiResultCallAdapterFactory
import netannotations.Obfuscate
import okhttp3.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Описание [Retrofit-интерфейса][Retrofit] сервиса управления авторизацией пользователей.
 *
 */
interface AuthHttpService {

    @Obfuscate
    @GET("v1/auth/signout")
    suspend fun accountLogOut(
        @Header("Authorization") token: String,
        @Header("session-id") sessionId: String
    ): Response<Unit>

    /**
     * A leading slash resolves against the host root and ignores the base URL's path. With a base
     * path of `/api/`, this goes to `/v1/auth/reset_password_request`, while `v2/auth/signup` goes
     * to `/api/v2/auth/signup`.
     */
    @POST("/v1/auth/reset_password_request")
    suspend fun resetPasswordRequest(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("/v1/auth/reset_password")
    suspend fun resetPassword(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("/v1/auth/change_password")
    suspend fun changePassword(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @POST("v2/auth/signup")
    suspend fun createAccount(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>

    @GET("/v2/auth/signin/recaptcha_required")
    suspend fun isLoginCaptchaRequired(): LoginCaptchaRequiredResponse

    @GET("/v2/auth/signin/history")
    suspend fun loginHistory(@Query("cursor") cursor: Long?): LoginHistoryResponse

    @Obfuscate
    @GET("v1/auth/signout/all")
    suspend fun accountLogOutAll(
        @Header("Authorization") token: String,
        @Header("session-id") sessionId: String
    ): Response<Unit>

    /**
     * The sign-in variants post a string map and return the `Response`, so the status and headers
     * stay available to the caller.
     */
    @Obfuscate
    @POST("v2/auth/signin")
    suspend fun login(@Body body: Map<String, String>): Response<AccountLoginResponse>

    @Obfuscate
    @POST("/v2/auth/signin/mailru")
    suspend fun accountLogInMailRu(@Body body: Map<String, String>): Response<AccountLoginResponse>

    @Obfuscate
    @POST("v2/auth/signin/google")
    suspend fun accountLogInGoogle(@Body body: Map<String, String>): Response<AccountLoginResponse>

    @Obfuscate
    @POST("/v2/auth/signin/apple")
    suspend fun accountLogInApple(@Body body: Map<String, String>): Response<AccountLoginResponse>

    @Obfuscate
    @POST("/v2/auth/signin/yandex")
    suspend fun accountLogInYandex(@Body body: Map<String, String>): Response<AccountLoginResponse>

    /**
     * Объект для создания [API-сервиса][AuthHttpService] с помощью заданной фабрики [вызовов к API][Call.Factory].
     *
     */
    companion object ServiceFactory {

        /**
         * Создаёт нужный [API-сервис][AuthHttpService] с помощью заданной фабрики [вызовов к API][callFactory].
         *
         * @param[callFactory] - Фабрика [вызовов к API][Call].
         * @return Созданный [API-сервис][AuthHttpService].
         */
        fun createService(callFactory: Call.Factory): AuthHttpService {
            // A new Retrofit instance is built on each call, and `baseUrl` throws if `AUTH_API`
            // does not end in a slash.
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(BackendUrls.AUTH_API)
                .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
                .addCallAdapterFactory(ApiResultCallAdapterFactory.create())
                .build()
            // Retrofit reads each method's annotations on its first call, not here.
            return retrofit.create(AuthHttpService::class.java)
        }

        /**
         * The service on the app's network client (app headers, request signing for the session).
         */
        fun get(appProvider: AppProvider): AuthHttpService =
            createService(NetworkApi.get(AppLocale.get(), appProvider).callFactory)
    }
}
