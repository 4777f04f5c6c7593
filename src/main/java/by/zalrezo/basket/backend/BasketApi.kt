/*
 * Declares the basket endpoints as a Retrofit interface and builds its implementation. Each call
 * that changes the basket posts a BasketBody, and every call decodes a Basket. All calls are
 * suspend functions, so they must run from a coroutine.
 */
package by.zalrezo.basket.backend

import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.backend.model.BasketBody
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BasketApi {

    /**
     * The leading slash resolves each path from the host root of the base URL, so any path in that
     * URL is dropped.
     */
    @POST("/market/v1/cart/add")
    suspend fun addToBasket(@Body body: BasketBody): Basket

    @POST("/market/v1/cart/update")
    suspend fun updateBasket(@Body body: BasketBody): Basket

    @POST("/market/v1/cart/remove")
    suspend fun removeFromBasket(@Body body: BasketBody): Basket

    @POST("/market/v1/cart/clean")
    suspend fun cleanBasket(@Body body: BasketBody): Basket

    @POST("/market/v1/cart/merge")
    suspend fun mergeBasket(@Body body: BasketBody): Basket

    /**
     * Retrofit leaves out the cart_id query parameter when basketID is null.
     */
    @GET("/market/v1/cart")
    suspend fun getBasket(@Query("cart_id") basketID: String?): Basket

    companion object Factory {

        fun create(callFactory: Call.Factory): BasketApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .baseUrl(ApiUrls.apiUrl)
                .build()

            return retrofit.create(BasketApi::class.java)
        }
    }
}
