/*
 * Declares the Retrofit endpoints of the delivery backend and builds their client. createApi puts
 * the caller's default call factory and a Moshi converter into one Retrofit instance. Each suspend
 * method then becomes an HTTP call whose JSON body is decoded into the method's return type. A
 * non-2xx response throws instead of returning.
 */
package by.zalrezo.delivery.legacy.backend

import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import by.zalrezo.delivery.legacy.backend.entity.DeliveryAdInsertionValidationResponse
import by.zalrezo.delivery.legacy.backend.entity.DeliveryValidationResponse
import by.zalrezo.delivery.legacy.model.ai.DeliveryAdvertInsertion
import by.zalrezo.delivery.legacy.model.ai.LanvoMexResponse
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DeliveryApi {

    @GET("/delivery/v1/validate/adparams")
    suspend fun getDeliveryValidationParams(): List<String>

    /**
     * The ad id travels as a query parameter, and this POST sends no body.
     */
    @POST("/delivery_bypass/v1/validate/view")
    suspend fun checkDeliveryStatus(@Query("ad_id") adId: Long): DeliveryValidationResponse

    @POST("/delivery/v1/validate/seller")
    suspend fun validateAIParams(@Body deliveryAdvertInsertion: DeliveryAdvertInsertion): DeliveryAdInsertionValidationResponse

    @GET("delivery/v1/safe-deal")
    suspend fun getUserLanvoMex(): LanvoMexResponse

    companion object Factory {

        fun createApi(networkApi: CallFactoryProvider): DeliveryApi {
            // A new Retrofit instance is built on every call, so keep the returned proxy instead
            // of calling createApi repeatedly.
            val retrofit = Retrofit.Builder()
                .callFactory(networkApi.defaultCallFactory)
                .addConverterFactory(MoshiConverterFactory.createDefault())
                .baseUrl(ApiUrls.creApiUrl)
                .build()

            return retrofit.create(DeliveryApi::class.java)
        }
    }
}
