/*
 * Asks the basket API to create an order for an ad and turns the returned order ID into a checkout
 * link; any exception yields null.
 */
package by.zalrezo.adview.data.interactor

import app.network2.UrlConfig
import by.zalrezo.adview.backend.advert.ZalrezoBasketApi
import by.zalrezo.adview.backend.entity.CreatedOrderIDRequest

class LoadUrlForOrderingInteractor(
    private val zalrezoBasketApi: ZalrezoBasketApi
) {
    data class Data(val link: String, val orderID: String)

    suspend operator fun invoke(adID: String): Data? {
        return try {
            val orderId = zalrezoBasketApi.createOrder(CreatedOrderIDRequest(adID)).orderId
            // For order ID 42 the link is the base URL followed by b2c/checkout/42.
            Data("${UrlConfig.baseUrl}b2c/checkout/$orderId", orderId)
        } catch (e: Exception) {
            null
        }
    }
}
