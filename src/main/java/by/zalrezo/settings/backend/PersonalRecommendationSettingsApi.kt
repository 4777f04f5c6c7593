/*
 * Reads and replaces the account settings under the related-items2user path on apiUrl. GET and PUT
 * share one path and one body type, and both results are wrapped in Result.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.AccountSettingsResponse

import app.network2.ApiUrls

import app.network.moshi.MoshiConverterFactory

import app.network.result.ResultCallAdapterFactory

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface PersonalRecommendationSettingsApi {

    @GET("/related-items2user/v1/account-settings")
    suspend fun getAccountSettings(): Result<AccountSettingsResponse>

    /**
     * Under PUT semantics the body is the full representation, so callers should send the whole
     * object from getAccountSettings with their changes applied.
     */
    @PUT("/related-items2user/v1/account-settings")
    suspend fun updateAccountSettings(@Body accountSettingsBody: AccountSettingsResponse): Result<AccountSettingsResponse>

    companion object {

        // The converter here is the default one, without the IntBooleanAdapter and DateAdapter
        // that AccountSettingsApi registers.
        fun create(callFactory: Call.Factory): PersonalRecommendationSettingsApi {
            return Retrofit
                .Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(PersonalRecommendationSettingsApi::class.java)
        }
    }
}
