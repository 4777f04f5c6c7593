/*
 * For non-company adverts, requests buy-with-this-product data keyed by parameter row names and
 * emits it; company adverts emit nothing.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.ui.data.AdvertAV
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BuyWithThisProductInteractor.Data>.emitBuyWithThisProductAdverts(
    advert: AdvertAV,
    repository: AdvertRepository
) {
    if (advert.isCompanyAdvert) return
    // Filtering first lets the !! below assume both fields are set; with a repeated row name,
    // toMap keeps the last value.
    val searchParams = repository.buyWithThisProductInteractor.getBuyWithThisProductAdverts(advert.rawParameters
        .filterValues { it.value != null && it.rowName != null }
        .map { (k, v) -> v.rowName!! to v.value!! }
        .toMap()
    )
    emit(searchParams)
}
