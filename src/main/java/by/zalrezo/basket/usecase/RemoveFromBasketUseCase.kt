/*
 * Removes an advert from a basket. The returned cold Flow does nothing until it is collected; it
 * then sends a remove request and emits the single basket the API returns.
 */
package by.zalrezo.basket.usecase

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.backend.model.BasketBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveFromBasketUseCase(
    private val basketApi: BasketApi,
    private val basketTracker: BasketEcommerceTracker,
) {
    suspend operator fun invoke(
        adID: Long,
        basketID: String,
        analyticsAdvert: AnalyticsAdvert?
    ): Flow<Basket> = flow {

        // Tracking runs before the request, so the removal is recorded even if removeFromBasket
        // then throws. A null advert skips only the tracking, not the request.
        analyticsAdvert?.run { basketTracker.trackRemoveFromBasket(this) }

        val body = BasketBody(
            adID = adID,
            basketID = basketID
        )
        val basket = basketApi.removeFromBasket(body)
        emit(basket)
    }
}
