/*
 * Declares a Retrofit service that reads and modifies an account over HTTPS, and a factory that
 * builds it from the caller's Call.Factory with a Moshi converter. Both endpoints are suspend
 * functions carrying the session-tracking annotation with addSessionID set to true. Response
 * bodies are decoded by the Moshi instance from createMoshi, which registers the int-boolean and
 * date adapters.
 */
package by.zalrezo.account.http

import app.annotations.SessionTrackedMethod as AddSessionId
import by.zalrezo.account.model.Account
import by.zalrezo.account.moshi.DateAdapter
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter
import okhttp3.Call
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import by.zalrezo.re.core.backend.BackendParams

interface AccountApi {

    @GET("account_info.json")
    @AddSessionId(addSessionID = true)
    suspend fun getAccount(): Account

    /**
     * Each map entry becomes a URL query parameter even though the request is a POST, so no
     * request body is sent.
     */
    @POST("account_modify.json")
    @AddSessionId(addSessionID = true)
    suspend fun modifyAccount(@QueryMap account: Map<String, String>): ModifyAccountResponse

    companion object {

        fun create(callFactory: Call.Factory): AccountApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
            .baseUrl(BackendParams.BASE_HTTPS_URL)
            .build()
            .create(AccountApi::class.java)

        fun createMoshi(): Moshi = Moshi.Builder()
            .add(IntBooleanAdapter())
            .add(DateAdapter())
            .build()
    }
}
