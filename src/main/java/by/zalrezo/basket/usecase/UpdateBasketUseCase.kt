/*
 * Sets an advert's quantity in a basket. The returned cold Flow does nothing until it is
 * collected; it then sends the given value as the quantity in an update request and emits the
 * single basket the API returns.
 */
package by.zalrezo.basket.usecase

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.backend.model.BasketBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateBasketUseCase(
    private val basketApi: BasketApi,
    private val basketTracker: BasketEcommerceTracker,
) {
    suspend operator fun invoke(
        adID: Long,
        basketID: String,
        value: Long,
        analyticsAdvert: AnalyticsAdvert?
    ): Flow<Basket> = flow {

        // A non-null advert is reported through trackAddToBasket before the request is sent, so
        // the event is recorded even if updateBasket throws.
        analyticsAdvert?.run { basketTracker.trackAddToBasket(this) }

        val body = BasketBody(
            adID = adID,
            basketID = basketID,
            quantity = value
        )
        val basket = basketApi.updateBasket(body)
        emit(basket)
    }
}
