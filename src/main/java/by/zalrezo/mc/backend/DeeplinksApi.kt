package by.zalrezo.mc.backend

import by.zalrezo.sharedmodels.entity.deeplinks.Deeplink
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import gm0.v_2
import network.HttpClients
import network.NetworkApi
import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinksApi {

    companion object {
        fun create(networkApi: NetworkApi): DeeplinksApi = v_2.b_2()
            .f(networkApi.baseUrl())
            .b(jm0.a_2.g())
            .c(HttpClients.Default.client())
            .e()
            .b(DeeplinksApi::class.java)
    }

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any base URL
     * path.
     */
    @POST("/deeplinks/v1/link/process")
    suspend fun getAction(@Body link: Link): Deeplink
}
