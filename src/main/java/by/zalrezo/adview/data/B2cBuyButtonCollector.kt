/*
 * Overlays each buy-button value with the advert's current basket count and loading flag from the
 * repository, then passes it to the wrapped collector.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.ui.data.AdvertAV
import kotlinx.coroutines.flow.FlowCollector
import adview.models.BuyButtonModel

internal class B2cBuyButtonCollector<T>(
    private val collector: FlowCollector<BuyButtonModel.BuyButtonData?>,
    private val repository: AdvertRepository,
    private val advert: AdvertAV
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast assumes upstream emits only buy-button data or null; a null value
        // stays null even when the basket holds the advert.
        val data = value as BuyButtonModel.BuyButtonData?
        // Adverts missing from the basket pass through unchanged
        val updatedData = repository.basket.getItem(advert.id)?.let { basketAdvert ->
            data?.copy(
                basketCount = basketAdvert.count,
                isLoading = basketAdvert.isLoading
            )
        } ?: data
        collector.emit(updatedData)
    }
}
