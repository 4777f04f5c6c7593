/*
 * A cold flow: each collect call subscribes to the upstream buy-button flow through a collector
 * that merges in basket state for this advert, so no work happens until collection.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.ui.data.AdvertAV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import adview.models.BuyButtonModel

internal class B2cBuyButtonFlow(
    private val upstream: Flow<BuyButtonModel.BuyButtonData?>,
    private val repository: AdvertRepository,
    private val advert: AdvertAV
) : Flow<BuyButtonModel.BuyButtonData?> {
    override suspend fun collect(collector: FlowCollector<BuyButtonModel.BuyButtonData?>) {
        upstream.collect(B2cBuyButtonCollector(collector, repository, advert))
    }
}
