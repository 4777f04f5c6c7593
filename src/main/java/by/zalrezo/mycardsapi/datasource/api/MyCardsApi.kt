/*
 * Declares the card endpoints as Retrofit suspend methods and builds their implementation around a
 * supplied call factory. Endpoints under payments/v1 return response bodies directly. Endpoints
 * under payment-gateway return Result values, which pass through ResultCallAdapterFactory.
 */
package by.zalrezo.mycardsapi.datasource.api

import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.mycardsapi.datasource.model.CardTokenizationResponse
import by.zalrezo.mycardsapi.datasource.model.CardsResponse
import app.network2.ApiUrls
import app.network.moshi.MoshiConverterFactory
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MyCardsApi {

    companion object DEFAULT {
        /**
         * The caller's Call.Factory runs every request, Moshi converts the bodies, and every path
         * resolves against ApiUrls.apiUrl.
         */
        fun createApi(callFactory: Call.Factory): MyCardsApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(MyCardsApi::class.java)
    }

    /**
     * This path has no leading slash, so it is appended to the base URL's path. The other paths
     * start with '/' and so resolve from the host root instead.
     */
    @POST("payments/v1/cards?type=tokenization")
    suspend fun tokenCard(): CardTokenizationResponse

    @GET("/payments/v1/cards")
    suspend fun getCards(): CardsResponse

    @GET("/payment-gateway/v1/cards")
    suspend fun getCardsNew(): Result<List<Card>>

    /**
     * Retrofit URL-encodes the id before placing it into the path segment.
     */
    @DELETE("/payment-gateway/v1/card/{cardTokenID}")
    suspend fun deleteCard(@Path("cardTokenID") id: String): Result<Unit>


    @POST("/payment-gateway/v1/card/tokenization")
    suspend fun getTokenCardResult(): Result<CardTokenizationResponse>
}
