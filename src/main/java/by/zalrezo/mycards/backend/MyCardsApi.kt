package by.zalrezo.mycards.backend

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Service that performs operations related to cards.
 */
interface MyCardsApi {

    /**
     * Get all attached cards.
     */
    @GET("/payments/v1/cards")
    suspend fun getCards(): CardsResponse

    /**
     * Tokenize new card.
     */
    @POST("payments/v1/cards?type=tokenization")
    suspend fun tokenCard(): CardTokenizationResponse

    /**
     * Delete the card with given ID.
     *
     *  @param id card id.
     */
    @DELETE("/payments/v1/cards/{cardTokenID}")
    suspend fun deleteCard(
        @Path("cardTokenID") id: String,
    )

    /**
     * Converter and call adapter factories are supplied here because the builder is given only a
     * call factory and no base URL.
     */
    companion object {

        /**
         * Create an instance of the API service on top of the given call factory.
         */
        fun create(callFactory: Call.Factory): MyCardsApi =
            Retrofit.Builder()
                .baseUrl(ApiUrls.apiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build()
                .create(MyCardsApi::class.java)

    }

}
