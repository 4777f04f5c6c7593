/*
 * Turns basket item updates into buy button values by copying the repository's current button with
 * the item's count and loading flag.
 */
package by.zalrezo.adview.data

import adview.models.BuyButtonModel
import by.zalrezo.basket.BasketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveBasketMapNotNull(private val source: Flow<BasketRepository.Item?>, private val repository: AdvertRepository) : Flow<BuyButtonModel.BuyButtonData> {

    override suspend fun collect(collector: FlowCollector<BuyButtonModel.BuyButtonData>) {
        source.collect {
            val currentBuyButton = repository.currentBuyButton()
            // A null item resets the count to 0 and loading to false.
            val value = if (it != null) {
                currentBuyButton?.copy(basketCount = it.count, isLoading = it.isLoading)
            } else {
                currentBuyButton?.copy(basketCount = 0, isLoading = false)
            }
            // Nothing is emitted while the repository holds no buy button, so basket updates
            // arriving earlier are dropped.
            value?.let { collector.emit(it) }
        }
    }
}
