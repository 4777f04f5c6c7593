package by.zalrezo.adview.network

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.data.VinBody
import by.zalrezo.adview.data.VinResponse
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Orders a vehicle history report for a VIN; the response's order carries the report link once
 * the report is ready.
 */
interface VinApi {
    @POST("/vin/v1/order")
    suspend fun sendVin(@Body body: VinBody): VinResponse

    companion object {
        /**
         * Builds its own bare Moshi, as the module hands over only the call factory.
         */
        fun create(callFactory: Call.Factory): VinApi {
            val moshi = Moshi.Builder().build()
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(VinApi::class.java)
        }
    }
}
