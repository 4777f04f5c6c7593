/*
 * Retrofit interface that POSTs a Link as JSON to the deeplinks processing endpoint and returns
 * the decoded Deeplink; create builds it from NetworkApi's base URL and call factory.
 */
package by.zalrezo.mc.backend

import by.zalrezo.sharedmodels.entity.deeplinks.Deeplink
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import by.zalrezo.re.core.network.NetworkApi
import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinksApi {

    companion object {
        fun create(networkApi: NetworkApi): DeeplinksApi = Retrofit.Builder()
            .baseUrl(networkApi.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create())
            .callFactory(networkApi.callFactory)
            .build()
            .create(DeeplinksApi::class.java)
    }

    @POST("/deeplinks/v1/link/process")
    suspend fun getAction(@Body link: Link): Deeplink
}
