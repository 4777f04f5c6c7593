/*
 * Wraps a single API fetch of a basket in a cold flow. Each collection makes a new request.
 */
package by.zalrezo.basket.usecase

import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.backend.model.Basket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBasketUseCase(private val basketApi: BasketApi) {
    /**
     * Without an argument, the API receives a null basketID.
     */
    operator fun invoke(basketID: String? = null): Flow<Basket> {
        return flow {
            emit(basketApi.getBasket(basketID))
        }
    }

}
