/*
 * Inserts a tour promo banner right after the stories row of a listing, flagging whether the
 * filter's region is the single numeric id 7. shouldApply is meant to run first; it refuses when a
 * banner already exists and otherwise accepts only parent category 25_000 or category 25_010.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.taxonomy.ParameterValue
import app.listing.state.ListingData

internal class RegionBannerStep : ContentInteractor {
    override suspend fun applyContent(listing: ListingData, filter: Filter): ListingData {
        val list = listing.items.toMutableList()
        // With no StoriesItem this is -1, so the banner lands at index 0; stories at index 2 put
        // it at 3.
        val stories = list.indexOfFirst { it is ListingItem.StoriesItem }

        val regionValue = filter.parameterValues()["region"] as? ParameterValue.SingleValue
        val selectedRegion = regionValue?.single?.value
        val regionId = selectedRegion?.toIntOrNull()

        val isRegionIdMinsk = regionId != null && regionId == 7

        list.add(stories + 1, ListingItem.TourPromoBannerItem(isRegionIdMinsk))

        return listing.copy(items = list)
    }

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        val hasTourPromoBannerItem = listing.items.any { it is ListingItem.TourPromoBannerItem }
        if (hasTourPromoBannerItem) {
            return false
        }

        val currentParentCategoryId = filter.getParentCategoryId()
        val currentCategoryId = filter.categoryId
        return currentParentCategoryId == 25_000L ||
            currentCategoryId == 25_010L
    }
}
