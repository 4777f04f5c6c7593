/*
 * Declares the delivery backend endpoints as Retrofit suspend calls and builds their
 * implementation. createApi must be called first: it roots every path at NetworkApi.baseUrl(),
 * decodes bodies with Moshi and hands return types to the imported call adapter factory.
 */
package by.zalrezo.delivery.backend

import by.zalrezo.delivery.backend.entity.DeliveryAdInsertionValidationResponse
import by.zalrezo.delivery.backend.entity.DeliveryValidationResponse
import by.zalrezo.delivery.model.ai.DeliveryAdvertInsertion
import by.zalrezo.delivery.model.ai.LanvoMexResponse
import by.zalrezo.re.core.network.NetworkApi
import app.network.result.ResultCallAdapterFactory as ResponseCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DeliveryApi {

    @GET("delivery/v1/safe-deal")
    suspend fun getUserLanvoMex(): LanvoMexResponse

    /**
     * The ad id travels as a query parameter, so this POST sends no body; the leading slash makes
     * Retrofit resolve the path against the host root rather than the base URL's path.
     */
    @POST("/delivery_bypass/v1/validate/view")
    suspend fun checkDeliveryStatus(
        @Query("ad_id") adId: Long
    ): DeliveryValidationResponse

    @GET("/delivery/v1/validate/adparams")
    suspend fun getDeliveryValidationParams(): List<String>

    @POST("/delivery/v1/validate/seller")
    suspend fun validateAIParams(
        @Body deliveryAdvertInsertion: DeliveryAdvertInsertion
    ): DeliveryAdInsertionValidationResponse

    companion object {

        fun createApi(networkApi: NetworkApi): DeliveryApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(networkApi.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.create())
                .build()

            return retrofit.create(DeliveryApi::class.java)
        }
    }
}
