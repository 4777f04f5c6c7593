/*
 * Loads one page of the user's favorite adverts and turns each into a listing item carrying
 * analytics and display data. A preferences check picks one of two backends. The newer favorites
 * API returns the adverts plus per-category counts, and those counts build a category selector.
 * The older path fetches only favorite ids and runs them through the general advert search as an
 * id filter. Both paths return the same Data shape, but only the newer one fills in the counter.
 */
package by.zalrezo.daldador.data.repository

import analytics7.advertToAnalytics
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.daldador.backend.FavoriteAdvertsApi
import by.zalrezo.favorites.backend.FavoritesApiNew
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.resources.R
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.page.CursorPage
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import com.squareup.moshi.Json
import app.favorites3.DaldaDorCounter
import app.favorites3.FavoriteCategory2
import app.favorites3.ListingAdvertItem
import app.device.LocaleSource
import logging.ErrorLogger
import result.Result2 as Outcome
import preferences.AppPreferencesCheck
import app.resources.StringProvider

class FavoriteAdvertsRepository constructor(
    private val defaultSearchRepository: DefaultSearchRepository,
    private val daldaDorApi: FavoriteAdvertsApi,
    private val daldaDorApiNew: FavoritesApiNew,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val favoritesRepository: FavoritesRepository,
    private val converter: ListingAdvert.Converter,
    private val dispatchers: DispatcherProvider,
    private val locale: LocaleSource,
    private val resources: StringProvider,
) {

    /**
     * Runs on the io dispatcher inside result, so an exception thrown by either API call ends up
     * in the returned Outcome rather than escaping. The category-list request is the exception:
     * its failure is only logged.
     */
    suspend fun getFavoriteAdverts(cursorPage: CursorPage?, category: String, sort: String): Outcome<Data> = result(dispatchers.io) {
        // The flag is read on each call, so switching the preference changes the backend on the
        // next load.
        if (favoritesApiVersionHelper.isVariantTwo) {
            // "all" means no category filter
            val categoryId = if (category == "all") {
                null
            } else category
            val favoriteAdverts =
                daldaDorApiNew.getFavoriteAdverts(categoryId, sort, null, 250)
            val categories = mutableListOf<FavoriteCategory2>()
            var counter: DaldaDorCounter? = null
            // A failed category request does not fail the whole load: the adverts are still
            // returned and daldaDorCounter stays null.
            val categoriesResult = daldaDorApiNew.getFavoriteAdvertCategories()
            // Only a ZalrezoBackendException counts as a reported backend error here; any other
            // failure, or a null value, falls through to the null-response branch and is logged
            // wrapped in a ZalrezoBackendException.
            val backendError = categoriesResult.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val response = categoriesResult.getOrNull()
                if (response != null) {
                    // The synthetic "all" entry always comes first and uses the overall total. It
                    // is selected only when the caller passed "all", since a real category id
                    // never equals that string.
                    categories.add(
                        FavoriteCategory2(
                            id = "all",
                            name = resources.getString(R.string.fa_all_categories),
                            itemsCount = response.total ?: 0,
                            isSelected = category == "all",
                        ),
                    )
                    response.categories?.forEach { favoriteCategory ->
                        val categoryName = localizeString(favoriteCategory.name, locale)
                        // A category whose name cannot be localized for the current locale is
                        // dropped from the list. Its adverts still appear under "all".
                        if (categoryName != null) {
                            // Selection compares the id as a string: with category "17", only the
                            // entry whose categoryId prints as 17 gets isSelected true.
                            categories.add(
                                FavoriteCategory2(
                                    id = favoriteCategory.categoryId.toString(),
                                    name = categoryName,
                                    itemsCount = favoriteCategory.total ?: 0,
                                    isSelected = favoriteCategory.categoryId.toString() == category,
                                ),
                            )
                        }
                    }
                    // The counter shares the same mutable categories list that was filled above.
                    counter = DaldaDorCounter(
                        categories = categories,
                        total = response.total,
                        totalActive = response.totalActive,
                    )
                } else {
                    ErrorLogger.logException(
                        ZalrezoBackendException(cause = categoriesResult.exceptionOrNull() ?: NullPointerException()),
                    )
                }
            } else {
                ErrorLogger.logException(backendError)
            }

            // Every advert from this endpoint is a favorite by definition. When the local
            // favorites store does not know an id yet, refreshFavoriteAd is asked to update it
            // before the advert is marked favorite for the UI.
            val adverts = favoriteAdverts.adverts.map {
                if (!favoritesRepository.isFavorite(it.id)) {
                    favoritesRepository.refreshFavoriteAd(it.id)
                }

                it.isFavorite = true
                it
            }

            Data(
                total = favoriteAdverts.total,
                adverts = adverts.map {
                    ListingAdvertItem(
                        analyticsData = it.advertToAnalytics(null, adsLocation = AnalyticsAdvert.AdsLocation.FAVORITES),
                        designData = converter.fromAdvert(it, false),
                    )
                },
                cursorPagination = favoriteAdverts.cursorPagination,
                daldaDorCounter = counter,
            )
        } else {
            val ids = daldaDorApi.getFavoriteAdvertIds().ids
            // With a null or empty id list, no search request is made and an empty page is
            // returned directly.
            if (ids.isNullOrEmpty()) {
                Data(
                    total = 0,
                    adverts = emptyList(),
                    cursorPagination = null,
                    daldaDorCounter = null,
                )
            } else {
                // The ids become a single "aid" filter value; for example ids [5, 9] give
                // "v.or:5,9". Paging here is driven by cursorPage with 30 adverts per page, and
                // the reported total comes from the search result.
                val result = defaultSearchRepository.getAdverts(
                    cursorPage,
                    mapOf("aid" to "v.or:${ids.joinToString(",")}"),
                    30,
                    null,
                )

                Data(
                    total = result.total,
                    adverts = result.adverts.map {
                        ListingAdvertItem(
                            analyticsData = it.advertToAnalytics(null, adsLocation = AnalyticsAdvert.AdsLocation.FAVORITES),
                            designData = converter.fromAdvert(it, false),
                        )
                    },
                    cursorPagination = result.cursorPagination,
                    daldaDorCounter = null,
                )
            }
        }
    }

    /**
     * Aggregate returned to the screen; daldaDorCounter is only ever set by the isVariantTwo
     * branch.
     */
    data class Data(

        @Json(name = "total")
        val total: Long,

        @Json(name = "ads")
        val adverts: List<ListingAdvertItem>,

        @Json(name = "pagination")
        val cursorPagination: CursorPagination?,

        @Json(name = "daldaDorCounter")
        val daldaDorCounter: DaldaDorCounter?,

    )

    companion object
}
