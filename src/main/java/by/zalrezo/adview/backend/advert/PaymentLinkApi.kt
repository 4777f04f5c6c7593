/*
 * Declares one POST endpoint that sends a PaymentInfo body and gets back a payment link response.
 * Its client targets ApiUrls.creApiUrl rather than the shared API host used by the other clients.
 */
package by.zalrezo.adview.backend.advert

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import by.zalrezo.adview.backend.entity.PaymentInfo
import by.zalrezo.adview.backend.entity.PaymentLinkResponse
import by.zalrezo.adview.moshi.PaymentLinkTypeAdapter
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentLinkApi {
    /**
     * The X-Segmentation value is passed in by each caller rather than fixed in a Headers
     * annotation.
     */
    @POST("/goblin/v1/links")
    suspend fun getPaymentData(
        @Body creditInfo: PaymentInfo,
        @Header("X-Segmentation") xSegmentation: String,
    ): PaymentLinkResponse

    companion object {
        fun create(callFactory: Call.Factory, moshi: Moshi): PaymentLinkApi {
            return Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.creApiUrl)
                .build()
                .create(PaymentLinkApi::class.java)
        }

        /**
         * Builds a Moshi with only PaymentLinkTypeAdapter registered, and create decodes responses
         * with this instance.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(PaymentLinkTypeAdapter())
                .build()
        }
    }
}
