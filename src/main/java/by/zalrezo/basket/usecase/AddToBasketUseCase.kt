/*
 * Builds a cold flow. Each time it is collected, it records an add-to-basket analytics event if
 * advert data was given. It then sends the advert and basket IDs to the API and emits the updated
 * basket that the API returns.
 */
package by.zalrezo.basket.usecase

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.backend.model.BasketBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddToBasketUseCase(
    private val basketApi: BasketApi,
    private val basketTracker: BasketEcommerceTracker
) {
    operator fun invoke(adID: Long, basketID: String, analyticsAdvert: AnalyticsAdvert?): Flow<Basket> {
        return flow {
            // Tracking runs before the request, so the event is recorded even when the API call
            // then fails.
            if (analyticsAdvert != null) {
                basketTracker.trackAddToBasket(analyticsAdvert)
            }
            val body = BasketBody(adID, basketID)
            emit(basketApi.addToBasket(body))
        }
    }
}
