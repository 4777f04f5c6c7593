/*
 * Declares the Retrofit endpoints for the current user's account, another user's account, a shop
 * profile, account removal and phone confirmation. Callers obtain an instance only through
 * createApi, which binds the interface to a supplied OkHttp call factory, the shared base URL and
 * a Moshi converter. The endpoints that return Result rely on the result call adapter registered
 * there. The others return the parsed body directly. createMoshi is public, so code outside can
 * parse these entities with the same date handling.
 */
package by.zalrezo.userinfo.backend.api

import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import by.zalrezo.userinfo.backend.entity.RemoveAccountRequest
import by.zalrezo.userinfo.backend.entity.UserInfo
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API для получения информации о пользователе
 */
interface UserInfoApi {

  /**
   * Получаем информацию о текущем пользователе
   */
  @GET("/accounts-mngt/v2/account")
  suspend fun getLoggedUserInfo(): Result<UserInfo>

  /**
   * Возвращает доп. информацию о юзере, полученную из кастомного стора.
   */
  @GET("/accounts-mngt/v1/shop/{user_id}")
  suspend fun getCustomShopUserInfo(@Path("user_id") userId: Long): UserInfo

  /**
   * Получаем информацию о пользователе по [userId]
   */
  @GET("/accounts-mngt/v2/account/{user_id}")
  suspend fun getUserInfo(@Path("user_id") userId: String): UserInfo

  /**
   * Удаление аккаунта
   */
  @POST("/accounts-mngt/v1/account/delete")
  suspend fun removeAccount(@Body request: RemoveAccountRequest): Result<Unit>

  /**
   * Подтверждение принадлежности номера
   */
  @PATCH("/accounts-mngt/v1/account/phone_ownership_confirmation")
  suspend fun confirmPhoneIsMine(): Result<Unit>

  companion object {
    // The call factory is injected, so headers, interceptors and timeouts come from the caller's
    // client. Every endpoint path begins with a slash, so Retrofit resolves it against the host
    // root of ApiUrls.apiUrl and drops any path segment in that base URL.
    fun createApi(callFactory: Call.Factory): UserInfoApi =
      Retrofit.Builder()
        .callFactory(callFactory)
        .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
        .addCallAdapterFactory(ResultCallAdapterFactory.create())
        .baseUrl(ApiUrls.apiUrl)
        .build()
        .create(UserInfoApi::class.java)

    // Only the ZonedDateTime adapter is added explicitly; other types fall back to Moshi's
    // built-ins and the @JsonClass adapters.
    fun createMoshi() =
      Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .build()
  }
}
