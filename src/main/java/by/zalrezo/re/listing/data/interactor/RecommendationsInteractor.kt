/*
 * Turns the recommendations repository's stream into listing pages. Logged-out users get one empty
 * page at once. Otherwise, each response updates the account's personal-recommendation flag and
 * keeps adverts only when that setting is on. The kept adverts go through buildAdvertsPage, which
 * pairs each with design data and analytics tagged with the search label and generation timestamp.
 * Errors are logged and replaced by an empty page, and the work runs on the IO dispatcher.
 */
package by.zalrezo.re.listing.data.interactor

import app.account.AccountInfo
import by.zalrezo.searchapi.backend.entity.Advert as BaseAdvert
import analytics7.advertToAnalytics
import auth4.LoginHandler
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filters
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor.AdvertsData
import by.zalrezo.re.listing.data.repository.RecommendationsRepository
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import logging.ErrorLogger
import paging.Pagination

class RecommendationsInteractor(
    private val advertConverter: ListingAdvert.Converter,
    private val filters: Filters,
    private val accountInfo: AccountInfo,
    private val authorization: LoginHandler,
    private val dispatchers: DispatcherProvider,
    private val recommendationsRepository: RecommendationsRepository,
) {

    fun getRecommendationAdvertsData(): Flow<AdvertsData> {

        // Login state is read once when the flow is built, not on each emission, so logging in
        // later needs a new call.
        val isUserLoggedIn = authorization.isLoggedIn()

        if (!isUserLoggedIn) return flowOf(AdvertsData(emptyList(), NumberPagination(1, 0, 0, 0), 0))

        // This filter's queryLabel becomes the analytics searchUid, falling back through orEmpty
        // when no filter is found.
        val filter = filters.findFilter("GENERAL")
        return recommendationsRepository.getRecommendations()
            .map { recommendationsResponse ->
                val accountSettings = recommendationsResponse.accountSettings
                // Written on every emission; missing settings store false.
                accountInfo.isShowPersonalRecommendations = accountSettings?.showRecommendations == true

                // Adverts are only shown when the account has recommendations enabled
                val adverts = recommendationsResponse.adverts.takeIf {
                    recommendationsResponse.accountSettings?.showRecommendations == true
                } ?: emptyList()

                // Counts every returned advert, even hidden ones: five adverts with
                // showRecommendations false give an empty list but a total of 5.
                val total = recommendationsResponse.adverts?.size ?: 0
                val pagination = NumberPagination(1, 0, 0, 0)

                buildAdvertsPage(
                    adverts = adverts,
                    total = total,
                    pagination = pagination,
                    searchUUID = filter?.queryLabel.orEmpty(),
                    generationDate = recommendationsResponse.generatedTimestamp,
                )
            }
            .catch {
                ErrorLogger.log("RecommendationsInteractor -\u003e Error: $it")
                // Collectors never see the exception; the flow completes after this single empty
                // page.
                emit(AdvertsData(emptyList(), NumberPagination(1, 0, 0, 0), 0))
            }
            .flowOn(dispatchers.io)
    }

    private fun buildAdvertsPage(
        adverts: List<BaseAdvert>,
        total: Int,
        pagination: Pagination,
        searchUUID: String,
        generationDate: String?,
    ): AdvertsData {
        // Keeps the response order, with one listing item per advert.
        val listingAdverts = adverts.map { advert ->
            advertConverter.fromAdvert(advert, false).let { listingAdvert ->
                ListingItem.AdvertItem(
                    designData = listingAdvert,
                    analyticData = advert.advertToAnalytics(
                        searchUid = searchUUID,
                        adsLocation = AnalyticsAdvert.AdsLocation.LISTING,
                    ).copy(personalRecommendationsGenerationDate = generationDate),
                )
            }
        }
        return AdvertsData(listingAdverts, pagination, total)
    }
}
