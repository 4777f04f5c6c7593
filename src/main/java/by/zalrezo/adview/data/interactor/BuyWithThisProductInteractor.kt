/*
 * Loads the adverts for a "buy with this product" block and converts them into listing items with
 * favourite flags and analytics data. getBuyWithThisProductAdverts fetches the block from the
 * similar-adverts repository and resolves adverts only for the first chip through getAdvertsByIds.
 * getAdvertsByIds runs an id search on the default search repository, and processAdverts marks
 * favourites before conversion.
 */
package by.zalrezo.adview.data.interactor

import adview.model.ListingAdvertItem
import analytics7.toAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adview.backend.entity.Chip
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.re.sharedmodels.entity.LocalizedValue

class BuyWithThisProductInteractor(
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val defaultSearchRepository: DefaultSearchRepository,
    private val favoritesRepository: FavoritesRepository,
    private val advertConverter: ListingAdvert.Converter
) {

    suspend fun getBuyWithThisProductAdverts(adParams: Map<String, Any>): Data {
        val response = similarAdvertsRepository.getBuyWithThisProductAdverts(adParams)
        val chips = response?.chips
        // Only the first chip's adverts are loaded here; the map holds just that chip's id, and
        // later chips can be resolved with getAdvertsByIds.
        val advertsByChip = if (response != null && chips != null) {
            val chip = chips.first()
            mapOf(chip.id to getAdvertsByIds(chip.itemsIds))
        } else null
        return Data(
            blockLabels = response?.blockLabels,
            chips = chips,
            advertsByChip = advertsByChip
        )
    }

    suspend fun getAdvertsByIds(advertIds: List<String>): List<ListingAdvertItem> {
        // The ids form one "v.or:" filter, for example ids 1 and 2 give "v.or:1,2". The first page
        // of at most MAX_ITEMS results is requested.
        val searchParams = mapOf(
            "aid" to "v.or:" + advertIds.joinToString(",")
        )
        return processAdverts(defaultSearchRepository.getAdverts(params = searchParams, count = MAX_ITEMS, cursorPage = null, searchId = null))
    }

    private suspend fun processAdverts(data: DefaultSearchRepository.Data): List<ListingAdvertItem> {
        // The favourite ids are fetched once per batch, and the flag is set on each advert before
        // it goes to the converter.
        val favorites = favoritesRepository.getFavoriteIds()
        return data.adverts.map { advert ->
            val isFav = favorites.contains(advert.id)
            advert.isFavorite = isFav
            val listingAdvert =
                advertConverter.fromAdvert(advert, false, ListingAdvert.Converter.Target.ADVIEW)
            ListingAdvertItem(
                listingAdvert,
                advert.toAnalytics(null, AnalyticsAdvert.AdsLocation.ADVIEW)
            )
        }
    }

    companion object {
        private const val MAX_ITEMS = 14
    }

    data class Data(
        val blockLabels: LocalizedValue?,
        val chips: List<Chip>?,
        val advertsByChip: Map<String, List<ListingAdvertItem>>?,
    )
}
