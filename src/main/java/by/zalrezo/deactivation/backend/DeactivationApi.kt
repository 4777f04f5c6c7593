/*
 * Declares the Retrofit endpoints for deactivating an ad and for sending feedback after it, plus
 * the factory that builds them. createApi joins the shared default call factory and the default
 * Moshi converter to creApiUrl. deactivateAd is decoded straight into a DeactivationResponse.
 * sendFeedback keeps the raw Response, so callers must check its status themselves.
 */
package by.zalrezo.deactivation.backend

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Paths here have no leading slash, so they resolve under the path of the base URL from
 * creApiUrl.
 */
internal interface DeactivationApi {

    @PUT("myads/v1/ads/deactivate")
    suspend fun deactivateAd(@Body params: Map<String, @JvmSuppressWildcards Any>): DeactivationResponse

    @POST("myads/v1/ads/deactivate/feedback")
    suspend fun sendFeedback(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Unit>

    companion object ApiFactory {
        // A new Retrofit instance is built on each call, so callers should keep the returned API
        // rather than calling this repeatedly.
        fun createApi(networkApi: CallFactoryProvider): DeactivationApi = Retrofit.Builder()
            .callFactory(networkApi.defaultCallFactory)
            .addConverterFactory(MoshiConverterFactory.createDefault())
            .baseUrl(ApiUrls.creApiUrl)
            .build()
            .create(DeactivationApi::class.java)
    }
}
