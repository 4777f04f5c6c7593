/*
 * Declares the endpoint that fetches a TrustToken and builds a Retrofit client for it. The client
 * is based on BackendUrls.CRE_API and uses the caller's call factory with a Moshi converter.
 */
package by.zalrezo.userinfo.backend.api

import by.zalrezo.userinfo.backend.entity.TrustToken

import by.zalrezo.re.core.backend.BackendUrls

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import retrofit2.http.GET

interface TrustApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path part of
     * the base URL is dropped.
     */
    @GET("/feedbackapi/v1/token")
    suspend fun getTrustToken(): TrustToken

    companion object {
        fun createApi(callFactory: Call.Factory): TrustApi {
            // Uses a default Moshi instance, with no custom adapters registered.
            val moshiConverterFactory = MoshiConverterFactory.create()

            val retrofitBuilder = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(moshiConverterFactory)
                .baseUrl(BackendUrls.CRE_API)

            return retrofitBuilder.build().create(TrustApi::class.java)
        }
    }
}
