/*
 * Declares a Retrofit interface that increments view, phone-view or mail statpoints for an advert
 * id with PUT requests, plus a factory that wires Moshi and a result call adapter to it.
 */
package by.zalrezo.blocket.backend

import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.PUT
import retrofit2.http.Query

interface StatpointsApi {

    /**
     * The fixed query in the path is merged with the ad parameter, so adId 123 gives
     * /v1/statpoints/increment?statpoint=view&ad=123; the leading slash resolves from the host
     * root of the base URL.
     */
    @PUT("/v1/statpoints/increment?statpoint=view")
    suspend fun sendAdvertView(@Query("ad") adId: Long)

    @PUT("/v1/statpoints/increment?statpoint=phoneview")
    suspend fun sendPhoneView(@Query("ad") adId: Long)

    @PUT("/v1/statpoints/increment?statpoint=mail")
    suspend fun sendMailView(@Query("ad") adId: Long)

    companion object {

        // The caller's Moshi instance is used for conversion; these methods return nothing, so
        // only the status of the call matters.
        fun createApi(callFactory: Call.Factory, moshi: Moshi): StatpointsApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .baseUrl(ApiUrls.statPointsUrl)
                .build()
                .create(StatpointsApi::class.java)
        }
    }

}
