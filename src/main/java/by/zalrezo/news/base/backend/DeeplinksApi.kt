/*
 * Declares a Retrofit endpoint that posts a Link and decodes the reply as a Deeplink. A factory
 * builds it from a NetworkApi.
 */
package by.zalrezo.news.base.backend

import by.zalrezo.sharedmodels.entity.deeplinks.Deeplink
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import app.network.moshi.MoshiConverterFactory
import by.zalrezo.re.core.network.NetworkApi
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinksApi {

    /**
     * As a suspend function, it must be called from a coroutine.
     */
    @POST("/deeplinks/v1/link/process")
    suspend fun getAction(@Body link: Link): Deeplink

    companion object ApiFactory {
        /**
         * Builds a new Retrofit instance on each call, using the base URL and HTTP client from
         * networkApi and a Moshi converter.
         */
        fun createApi(networkApi: NetworkApi): DeeplinksApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(networkApi.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create())
                .client(networkApi.httpClient())
                .build()

            return retrofit.create(DeeplinksApi::class.java)
        }
    }
}
