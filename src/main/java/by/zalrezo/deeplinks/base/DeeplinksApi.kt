/*
 * Declares a Retrofit endpoint that posts a Link as JSON and decodes the reply as a Deeplink, plus
 * a factory that builds the client.
 */
package by.zalrezo.deeplinks.base

import by.zalrezo.sharedmodels.entity.deeplinks.Deeplink
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinksApi {

    @POST("/deeplinks/v1/link/process")
    suspend fun getAction(@Body link: Link): Deeplink

    companion object Factory {

        /**
         * Each call builds a fresh Retrofit instance on the provider's default call factory, with
         * Moshi handling both the request body and the response.
         */
        fun createApi(networkApi: CallFactoryProvider): DeeplinksApi {
            return Retrofit.Builder()
                .callFactory(networkApi.defaultCallFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(DeeplinksApi::class.java)
        }
    }
}
