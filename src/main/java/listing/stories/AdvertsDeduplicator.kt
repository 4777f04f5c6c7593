package listing.stories

import by.zalrezo.core.ktx.any
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.data.ListingItem.AdvertItem

/**
 * Drops adverts already shown in the listing so a loaded page does not repeat them; every incoming
 * advert must be an AdvertItem or the casts throw.
 */
class AdvertsDeduplicator {

    /**
     * Remove existing adverts from new data
     */
    fun removeExistingAdverts(
        advertsData: AdvertsInteractor.AdvertsData,
        existingItems: List<ListingItem>,
    ): AdvertsInteractor.AdvertsData {
        // 1. Remove internal duplicates by ID
        val uniqueById = advertsData.adverts.distinctBy { it.designData.advertId }

        // 2. Remove adverts matching existing non-favorite items
        val uniqueAdverts = uniqueById.filter { newItem ->
            !existingItems.any { existingItem -> isSameAdvert(newItem, existingItem) }
        }

        // Only the advert list is replaced; all other fields of the incoming data are kept as they
        // were.
        return advertsData.copy(
            adverts = uniqueAdverts,
        )
    }

    /**
     * Check if two items are the same advert
     */
    private fun isSameAdvert(newItem: AdvertItem, existingItem: ListingItem): Boolean {
        // Favorite items never count as duplicates, so a favorited advert can appear again in new
        // data.
        return existingItem is AdvertItem &&
            !existingItem.designData.isFavorite &&
            newItem.itemId == existingItem.itemId
    }
}
