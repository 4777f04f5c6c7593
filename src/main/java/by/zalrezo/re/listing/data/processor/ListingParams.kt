/*
 * Bundles what a listing items processor needs for one page: the query config, the loaded adverts
 * data and the items already in the list. Each subclass narrows queryParams to one ListingConfig
 * subtype, so a processor typed on that subclass reads its config without casting.
 */
package by.zalrezo.re.listing.data.processor

import app.listing.state.ListingConfig
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem

/**
 * The sealed hierarchy allows only these three kinds of params, and each subclass passes its three
 * overridden properties straight to this base.
 */
sealed class ListingParams(
    open val queryParams: ListingConfig,
    open val advertsData: AdvertsInteractor.AdvertsData,
    open val existingItems: List<ListingItem>
) {

    /**
     * moreAdvertsResult is nullable; null means no extra adverts result, with its search type,
     * comes with this page.
     */
    data class GeneralListingItemsParams(
        override val queryParams: ListingConfig.GeneralConfig,
        override val advertsData: AdvertsInteractor.AdvertsData,
        override val existingItems: List<ListingItem>,
        val moreAdvertsResult: Pair<ListingSearchType, AdvertsInteractor.AdvertsData>?
    ) :
        ListingParams(queryParams, advertsData, existingItems)

    data class RecommendationListingItemsParams(
        override val queryParams: ListingConfig.RecommendationsConfig,
        override val advertsData: AdvertsInteractor.AdvertsData,
        override val existingItems: List<ListingItem>
    ) :
        ListingParams(queryParams, advertsData, existingItems)

    data class ItemsByQueryParams(
        override val queryParams: ListingConfig.QueryConfig,
        override val advertsData: AdvertsInteractor.AdvertsData,
        override val existingItems: List<ListingItem>
    ) : ListingParams(queryParams, advertsData, existingItems)
}
