/*
 * Declares the two email-change calls: one posts a change request and one verifies a token carried
 * in the URL path. create wires the same Result call adapter and the same custom Moshi adapters as
 * the account settings client, so both methods report failure through Result.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.EmailChangeRequest
import by.zalrezo.settings.backend.entity.EmailChangeVerifyResponse
import by.zalrezo.sharedmodels.moshi.DateAdapter
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter

import com.squareup.moshi.Moshi

import app.network2.ApiUrls

import app.network.moshi.MoshiConverterFactory

import app.network.result.ResultCallAdapterFactory

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Served from creAuthUrl, not from the account settings base URL.
 */
interface EmailChangeApi {

    @POST("/v1/auth/change_email")
    suspend fun changeEmail(@Body emailChangeRequest: EmailChangeRequest): Result<Unit>

    @GET("/v1/auth/email/{token}/verify")
    suspend fun verifyEmail(@Path("token") token: String): Result<EmailChangeVerifyResponse>

    companion object {

        fun create(callFactory: Call.Factory): EmailChangeApi =
            Retrofit
                .Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.creAuthUrl)
                .build()
                .create(EmailChangeApi::class.java)

        // Builds the same adapters as AccountSettingsApi.createMoshi as a separate copy, so
        // changing one does not change the other.
        fun createMoshi(): Moshi =
            Moshi
                .Builder()
                .add(IntBooleanAdapter())
                .add(DateAdapter())
                .build()
    }
}
