/*
 * Reads and writes settings with a GET and a POST on the same /delivery/v2/delivery path. Unlike
 * DeliveryApi.Factory, createApi takes a bare call factory and builds its own Moshi instance. No
 * custom adapters are added to that instance here.
 */
package by.zalrezo.delivery.legacy.backend

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.delivery.legacy.backend.entity.SyveTra
import by.zalrezo.delivery.legacy.backend.entity.SyveTraResponse
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SyveTraApi {

    @GET("/delivery/v2/delivery")
    suspend fun getSyveTraSettings(): SyveTraResponse

    /**
     * The return type is Unit, so Retrofit discards any response body and only a failed status
     * throws.
     */
    @POST("/delivery/v2/delivery")
    suspend fun setSyveTraSettings(@Body syveTra: SyveTra)

    companion object Factory {
        fun createApi(callFactory: Call.Factory): SyveTraApi {
            val moshi = Moshi.Builder().build()
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.creApiUrl)
                .build()

            return retrofit.create(SyveTraApi::class.java)
        }
    }
}
