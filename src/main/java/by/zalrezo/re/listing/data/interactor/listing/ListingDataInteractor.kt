/*
 * Defines the contract for sources that turn a listing config into a flow of listing data.
 */
package by.zalrezo.re.listing.data.interactor.listing

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import app.listing.state.ListingConfig
import app.listing.state.ListingData

interface ListingDataInteractor {

    /**
     * Callers check this first, and implementations may assume a matching config in
     * getListingData.
     */
    fun supports(type: ListingConfig): Boolean

    suspend fun getListingData(
        query: ListingConfig,
        filter: Filter,
        advertsData: AdvertsInteractor.AdvertsData,
        existingItems: List<ListingItem>) : Flow<ListingData>
}
