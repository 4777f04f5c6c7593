/*
 * Requests an SMS login code for a phone number. createApi builds Retrofit on the given
 * Call.Factory with a default Moshi converter against ApiUrls.creAuthUrl.
 */
package by.zalrezo.signup.backend

import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface LoginSmsApi {

    /**
     * The phone goes in the query string and the reply is parsed as RequestCodeResponse.
     */
    @GET("/v2/auth/phone/code")
    suspend fun requestCode(@Query("phone") phone: String): RequestCodeResponse

    companion object LoginSmsApiFactory {
        fun createApi(callFactory: Call.Factory): LoginSmsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.creAuthUrl)
                .build()
                .create(LoginSmsApi::class.java)
        }
    }
}
