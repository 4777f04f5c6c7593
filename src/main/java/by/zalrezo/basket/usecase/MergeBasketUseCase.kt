/*
 * Returns a cold flow. Each time it is collected, it sends the basket ID to the API's merge call
 * and emits the resulting Basket.
 */
package by.zalrezo.basket.usecase

import by.zalrezo.basket.backend.BasketApi
import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.backend.model.BasketBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MergeBasketUseCase(private val basketApi: BasketApi) {
    operator fun invoke(
        basketID: String
    ): Flow<Basket> {
        return flow {
            // As in cleaning, the body carries only the basket ID.
            val body = BasketBody(basketID = basketID)
            emit(basketApi.mergeBasket(body))
        }
    }
}
