/*
 * Declares the email and password account endpoints as Retrofit suspend methods: sign-up, sign-in,
 * SMS code request, sign-in history, captcha check, sign-out, and the password change and reset
 * calls. create wires the caller's call factory with the Moshi converter and the Result call
 * adapter against ApiUrls.websiteUrl. Each method returns a Result, and calls whose body is
 * ignored use Result<Unit>.
 */
package by.zalrezo.re.auth.datasource.backend.backend.api

import app.annotations.TrackedMethod
import by.zalrezo.re.auth.datasource.backend.backend.model.request.ForgetPasswordRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.LoginEmailRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.RegistrationRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.ResetPasswordRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.LoginCaptchaRequiredResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.LoginHistoryResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.LoginSmsTokenResponse
import by.zalrezo.re.auth.datasource.backend.backend.model.response.RegistrationWithActivationResponse
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import app.network.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  Auth API сервиса
 */
interface AuthApi {

    companion object {
        /**
         * Создаёт реализацию API поверх переданной фабрики вызовов
         */
        fun create(callFactory: Call.Factory): AuthApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.websiteUrl)
                .build()
                .create(AuthApi::class.java)
        }
    }

    /**
     * Shares the ResetPasswordRequest body type with resetPassword; only the path differs.
     */
    @POST("/v1/auth/change_password")
    suspend fun changePassword(
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Result<Unit>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to any path in the base
     * URL. Paths that start with a slash resolve from the host root instead.
     */
    @POST("v4/auth/signup")
    suspend fun createAccount(@Body registrationRequest: RegistrationRequest): Result<RegistrationWithActivationResponse>

    @GET("/v2/auth/signin/history")
    suspend fun getLoginHistory(@Query("cursor") cursor: Long?): Result<LoginHistoryResponse>

    /**
     * The result type is declared nullable, like the activation GET.
     */
    @GET("/v2/auth/signin/recaptcha_required")
    suspend fun isLoginCaptchaRequired(): Result<LoginCaptchaRequiredResponse?>

    @POST("v2/auth/signin")
    @TrackedMethod
    suspend fun login(@Body loginEmailRequest: LoginEmailRequest): Result<AccountLoginResponse>

    /**
     * The phone and the viber flag both travel as query parameters on a GET, not in a body.
     */
    @GET("/v2/auth/phone/code")
    suspend fun loginWithSms(
        @Query("phone")
        phone: String,
        @Query("viber")
        viber: Boolean,
    ): Result<LoginSmsTokenResponse>

    /**
     * Retrofit skips a header whose value is null, so a null token sends no Authorization header,
     * while session-id is always sent.
     */
    @GET("v1/auth/signout")
    @TrackedMethod
    suspend fun logout(
        @Header("Authorization")
        token: String?,
        @Header("session-id")
        sessionId: String
    ): Result<Unit>

    /**
     * Takes the same headers as logout and differs only in its path.
     */
    @GET("v1/auth/signout/all")
    @TrackedMethod
    suspend fun logoutAll(
        @Header("Authorization")
        token: String?,
        @Header("session-id")
        sessionId: String
    ): Result<Unit>

    @POST("/v1/auth/reset_password")
    suspend fun resetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Result<Unit>

    /**
     * The request step takes a ForgetPasswordRequest, while the completing call above takes a
     * ResetPasswordRequest.
     */
    @POST("/v1/auth/reset_password_request")
    suspend fun resetPasswordRequest(
        @Body forgetPasswordRequest: ForgetPasswordRequest
    ): Result<Unit>
}
