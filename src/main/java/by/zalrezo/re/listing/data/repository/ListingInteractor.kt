/*
 * Routes each listing operation to one of two loaders, reading the new-loading feature toggle
 * afresh on every call. When the toggle is on, work goes to the interactors factory, the
 * recommendations and fashion-block interactors, and the tracker. When it is off, work goes to the
 * listing repository. A fashion block is held by whichever backend loaded it, so getFashionBlock
 * sees a block from loadFashionBlock only if the toggle keeps its value between the two calls.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractor
import by.zalrezo.re.listing.data.interactor.listing.ListingInteractorsFactory
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import app.listing.state.ListingConfig
import app.listing.state.ListingData
import paging.PageRef
import app.search.isCompanyAdFilter
import app.factories.ListingTracker

class ListingInteractor(
    private val listingInteractorsFactory: ListingInteractorsFactory,
    private val listingRepository: ListingRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val listingTracker: ListingTracker,
    private val loadFashionBlockInteractor: LoadFashionBlockInteractor,
) {
    fun getFashionBlock(): FashionBlockResponse? {
        return if (FeatureToggles.IS_NEW_LOADING_OF_LISTING_ENABLED.isEnabled) {
            // Reads the interactor's current fashionBlock value without waiting for a load, so
            // this can be null until loadFashionBlock has finished.
            loadFashionBlockInteractor.fashionBlock.value
        } else {
            listingRepository.fashionBlock
        }
    }
    fun getGeneralListing(
        displayView: DisplayView,
        filter: Filter,
        page: PageRef?,
        listingSearchType: ListingSearchType,
        currentItems: List<ListingItem>
    ): Flow<ListingData> {
        return if (FeatureToggles.IS_NEW_LOADING_OF_LISTING_ENABLED.isEnabled) {
            // flatMapLatest cancels the load begun for an earlier recommendations emission as soon
            // as a new one arrives, so only the listing built from the latest adverts data keeps
            // flowing.
            recommendationsInteractor.getRecommendationAdvertsData().flatMapLatest { advertsData ->
                with(filter) {
                    // Needs both the recommendations toggle and a non-empty adverts list; an empty
                    // list sends the call to a general listing.
                    val recsEnabledAndHasData =
                        FeatureToggles.IS_PERSONAL_RECOMMENDATIONS_ENABLED.isEnabled && advertsData.adverts.isNotEmpty()
                    val ltsConfig: ListingConfig
                    // Recommendations are shown only for the default filter unless "all adverts" was chosen
                    when {
                        recsEnabledAndHasData && isDefaultFilter && getSearchTitle() != "ALL_ADVERTS" -> {
                            // setActiveTab changes the caller's own filter object, so the caller's
                            // filter carries this tab afterwards.
                            apply { setActiveTab("RECOMMENDATIONS") }
                            ltsConfig = ListingConfig.RecommendationsConfig(
                                advertsData.adverts, displayView, listingSearchType, page
                            )
                        }
                        !recsEnabledAndHasData || !isDefaultFilter -> {
                            apply { setActiveTab(null) }
                            ltsConfig = ListingConfig.GeneralConfig(
                                this.isCompanyAdFilter(), displayView, listingSearchType, page
                            )
                        }
                        else -> {
                            ltsConfig = ListingConfig.GeneralConfig(
                                this.isCompanyAdFilter(), displayView, listingSearchType, page
                            )
                        }
                    }
                    // The filter passed here already carries the search title set above, since
                    // setActiveTab mutates it.
                    listingInteractorsFactory.load(ltsConfig, filter, currentItems)
                }
            }
        } else {
            listingRepository.getListingByFilter(displayView, filter, page, listingSearchType)
        }
    }

    fun getCursorListing(
        query: Map<String, String>,
        cursorPage: PageRef?,
        filter: Filter,
        currentItems: List<ListingItem>
    ): Flow<ListingData> {
        return if (FeatureToggles.IS_NEW_LOADING_OF_LISTING_ENABLED.isEnabled) {
            // Query and cursor are wrapped in a QueryConfig and go through the same factory load
            // as general listings, with no recommendations check.
            listingInteractorsFactory.load(ListingConfig.QueryConfig(query, cursorPage), filter, currentItems)
        } else {
            listingRepository.getListingByQueryWithVip(query, cursorPage, filter)
        }
    }

    suspend fun loadFashionBlock(parentCategoryId: String?, categoryId: String?) {
        return if (FeatureToggles.IS_NEW_LOADING_OF_LISTING_ENABLED.isEnabled) {
            loadFashionBlockInteractor.loadFashionBlock(parentCategoryId, categoryId)
        } else {
            listingRepository.loadFashionBlock(parentCategoryId, categoryId)
        }
    }

    fun resetListing() {
        if (FeatureToggles.IS_NEW_LOADING_OF_LISTING_ENABLED.isEnabled) {
            // On the new path only the tracker's shown positions are cleared; repository state is
            // not touched.
            listingTracker.clearShownPositions()
        } else {
            listingRepository.resetListing()
        }
    }
}
