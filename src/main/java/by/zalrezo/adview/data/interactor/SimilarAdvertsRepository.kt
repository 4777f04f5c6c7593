/*
 * Builds the lists of adverts shown next to a viewed advert. getSimilarAdverts picks a source and
 * falls back to the next one when a source gives nothing: new-building search, ML recommendations,
 * related items, or the seller's own adverts. Each path wraps its list in a Result tagged with a
 * SimilarAdvertsType, and toListingAdverts removes the viewed advert before mapping. Calls that
 * return a result wrapper share one unwrapping pattern: log the error, keep null and go on.
 * getBuyWithThisProductAdverts and getSimilarItemsForDeactivatedAd switch to the IO dispatcher,
 * while the other methods run in the caller's context.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi
import by.zalrezo.adview.backend.advert.UserAdvertsApi
import by.zalrezo.adview.backend.entity.BuyWithThisProductAdvertsBody
import by.zalrezo.adview.backend.entity.BuyWithThisProductAdvertsResponse
import by.zalrezo.adview.backend.entity.SimilarAdverts
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2 as Attribute
import kotlinx.coroutines.withContext
import app.device.LocaleSource
import logging.ErrorLogger
import adview.model.AvPlaceholderData
import adview.model.ListingAdvertItem
import preferences.AppPreferencesCheck
import app.result.valueOrNull

class SimilarAdvertsRepository(
    private val similarAdvertsApi: SimilarAdvertsApi,
    private val defaultSearchRepository: DefaultSearchRepository,
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val historyRepository: AdvertsHistoryRepository,
    private val converter: AdvertAV.AdvertMapper,
    private val appLocale: LocaleSource,
    private val userAdvertsApi: UserAdvertsApi,
    private val dispatchersProvider: DispatcherProvider,
) {

    companion object {}

    /**
     * Tags a Result with the path that produced its list, so callers can tell the sources apart.
     */
    enum class SimilarAdvertsType {
        SIMILARADS,
        KUFARML,
        USER,
        APARTMENTS,
        PRO,
        BUY_WITH_THIS_PRODUCT
    }

    data class SimilarAdvertsAnalyticsData(
        val listName: String?,
        val transactionId: String?,
    )

    /**
     * analyticsData is null for the pro, new-building and seller-search lists, and
     * isMlRecommendations is true only for lists taken from getMlRecommendedAdverts.
     */
    data class Result(
        val type: SimilarAdvertsType,
        val adverts: List<ListingAdvertItem>,
        val analyticsData: SimilarAdvertsAnalyticsData?,
        val isMlRecommendations: Boolean = false
    )

    /**
     * A failed call or a null body is logged and yields null, so callers only need to check for
     * null.
     */
    suspend fun getBuyWithThisProductAdverts(adParams: Map<String, Any>): BuyWithThisProductAdvertsResponse? =
        withContext(dispatchersProvider.io) {
            var response: BuyWithThisProductAdvertsResponse? = null
            val result = similarAdvertsApi.getBuyWithThisProductAdverts(
                BuyWithThisProductAdvertsBody(adParams)
            )
            // Backend errors are logged as they are, a missing value is logged wrapped
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                val value = result.valueOrNull()
                if (value != null) {
                    response = value
                } else {
                    // With no backend error here, the value is null or the failure is some other
                    // exception; that exception, or a NullPointerException when the call succeeded
                    // with a null body, becomes the logged cause.
                    ErrorLogger.error(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                ErrorLogger.error(backendError)
            }
            return@withContext response
        }

    /**
     * Tries ML recommendations first and asks for related items, with the full Advert as body,
     * only when ML gives nothing; a failed related call ends in an empty list, not an exception.
     */
    private suspend fun getCommonAdverts(advertAV: AdvertAV, advert: Advert): Result {
        val advertId = advertAV.id
        var response: SimilarAdverts? = null
        var similarResponse: SimilarAdverts? = null
        val mlResult = similarAdvertsApi.getMlRecommendedAdverts(advertId.toString())
        val mlError = mlResult.exceptionOrNull() as? ZalrezoBackendException
        if (mlError == null) {
            val value = mlResult.valueOrNull()
            if (value != null) {
                response = value
            } else {
                ErrorLogger.error(ZalrezoBackendException(cause = mlResult.exceptionOrNull() ?: NullPointerException()))
            }
        } else {
            ErrorLogger.error(mlError)
        }
        val items = response?.adverts
        // Emptiness is checked before the viewed advert is filtered out. So an ML list holding
        // only the viewed advert returns an empty ML Result, and related items are never
        // requested.
        return if (response != null && !items.isNullOrEmpty()) {
            Result(
                SimilarAdvertsType.SIMILARADS,
                toListingAdverts(items, advertId),
                SimilarAdvertsAnalyticsData(
                    response.listName,
                    response.transactionId
                ),
                true
            )
        } else {
            val relatedResult = similarAdvertsApi.getRelatedItems(
                body = advert
            )
            val relatedError = relatedResult.exceptionOrNull() as? ZalrezoBackendException
            if (relatedError == null) {
                val value = relatedResult.valueOrNull()
                if (value != null) {
                    similarResponse = value
                } else {
                    ErrorLogger.error(
                        ZalrezoBackendException(cause = relatedResult.exceptionOrNull() ?: NullPointerException())
                    )
                }
            } else {
                ErrorLogger.error(relatedError)
            }
            // isMlRecommendations keeps its default false here, and the analytics fields are null
            // when the related call failed.
            Result(
                SimilarAdvertsType.SIMILARADS,
                toListingAdverts(similarResponse?.adverts.orEmpty(), advertId),
                SimilarAdvertsAnalyticsData(similarResponse?.listName, similarResponse?.transactionId)
            )
        }
    }

    /**
     * The response is used as it comes back, with no unwrapping or logging in this method; a null
     * adverts list gives an empty PRO Result.
     */
    suspend fun getCommonAdvertsPro(advertId: Long): Result {
        val response = similarAdvertsApi.getSimilarAdvertsPro(advertId = advertId, lang = appLocale.code)

        return Result(
            SimilarAdvertsType.PRO,
            toListingAdverts(response.adverts.orEmpty(), advertId),
            null
        )
    }

    /**
     * Searches with fixed filters plus the complex name; with no cursor this fetches only the
     * first page.
     */
    private suspend fun getNewBuildingsAdverts(apartamentComplexName: String, currentAdvertId: Long): Result {
        val params = mapOf(
            "nwbap" to apartamentComplexName,
            "cat" to "1010",
            "typ" to "sell",
            "yb" to "r:2018,2031"
        )
        val adverts = defaultSearchRepository.getAdverts(cursorPage = null, params = params, searchId = null)

        return Result(
            SimilarAdvertsType.APARTMENTS,
            toListingAdverts(adverts.adverts, currentAdvertId),
            null
        )

    }

    /**
     * Seller-focused variant: ML recommendations are labelled USER, and the method falls back to a
     * search of the seller's own adverts when ML yields nothing.
     */
    private suspend fun getProUserAdverts(advertAV: AdvertAV): Result {
        val advertId = advertAV.id

        var response: SimilarAdverts? = null
        val result = similarAdvertsApi.getMlRecommendedAdverts(advertId.toString())
        val backendError = result.exceptionOrNull() as? ZalrezoBackendException
        if (backendError == null) {
            val value = result.valueOrNull()
            if (value != null) {
                response = value
            } else {
                ErrorLogger.error(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
            }
        } else {
            ErrorLogger.error(backendError)
        }

        // A failed call, a null body, a null list and an empty list all lead to the seller search.
        return if (response?.adverts.isNullOrEmpty()) {
            getUserAdverts(advertAV.accountId, advertId, advertAV.categoryId, advertAV.parentId, advertAV.type)
        } else {
            Result(
                SimilarAdvertsType.USER,
                toListingAdverts(response?.adverts.orEmpty(), advertId),
                SimilarAdvertsAnalyticsData(
                    response?.listName,
                    response?.transactionId
                ),
                true
            )
        }
    }

    /**
     * The complex name is read only for category 1120; for any other category it stays null and
     * the new-building path is skipped.
     */
    suspend fun getSimilarAdverts(
        advertAV: AdvertAV,
        isFreePro: Boolean,
        advert: Advert
    ): Result {
        val categoryId = advertAV.categoryId
        val apartmentComplexName = if (categoryId == 1120L) {
            advertAV.rawParameters["new_buildings_apartment_complex"]?.value?.toString()
        } else null

        if (apartmentComplexName.isNullOrEmpty()) {
            // Without a complex name, a company advert takes the seller path only when isFreePro
            // is false.
            return if (advertAV.isCompanyAdvert && !isFreePro) {
                getProUserAdverts(advertAV)
            } else {
                getCommonAdverts(advertAV, advert)
            }
        } else {
            // The takeIf sees the list after the viewed advert was removed. So a search returning
            // only that advert falls through, and a company advert then takes the seller path even
            // when isFreePro is true.
            return getNewBuildingsAdverts(apartmentComplexName, advertAV.id).takeIf { it.adverts.isNotEmpty() }
                ?: if (advertAV.isCompanyAdvert) {
                    getProUserAdverts(advertAV)
                } else {
                    getCommonAdverts(advertAV, advert)
                }
        }
    }

    /**
     * Failures of the call, and exceptions thrown while mapping (such as advertId not parsing as a
     * Long), come back as a failed kotlin.Result. When similarAds is null it stays null.
     */
    suspend fun getSimilarItemsForDeactivatedAd(advertId: String): kotlin.Result<AvPlaceholderData> =
        withContext(dispatchersProvider.io) {
            similarAdvertsApi.getSimilarItemsForDeactivatedAd(advertId).mapCatching {
                AvPlaceholderData(
                    similarAds = it.similarAds?.let { list ->
                        toListingAdverts(list, advertId.toLong()).map { ad ->
                            // Marks each advert as favorite and as previously viewed
                            val idVersion = if (favoritesApiVersionHelper.isVariantTwo) {
                                // The favorites key is the id or the listId, depending on
                                // isVariantTwo, while the seen check always compares the id with
                                // history. The history is fetched again for every advert.
                                ad.analyticsAdvert.id
                            } else {
                                ad.analyticsAdvert.listId
                            }
                            ad.copy(
                                designAdvert = ad.designAdvert.copy(
                                    isFavorite = favoritesRepository.isFavorite(
                                        listId = idVersion
                                    ),
                                    isSeen = historyRepository.getHistoryIds()
                                        .contains(ad.analyticsAdvert.id)
                                )
                            )
                        }
                    },
                    labels = it.labels
                )
            }
        }

    /**
     * Searches the seller's adverts by account id. The category is added when known, and the type
     * only when the parent category is 1000. For example, a null category with parent 1000 sends
     * only atid and typ.
     */
    private suspend fun getUserAdverts(
        accountId: String,
        currentAdvertId: Long,
        categoryId: Long?,
        parentCategoryId: Long?,
        type: AdvertAV.Type
    ): Result {
        var params = mutableMapOf<String, String>()
        params["atid"] = accountId
        if (categoryId != null) params["cat"] = categoryId.toString()
        if (parentCategoryId != null && parentCategoryId == 1000L) params["typ"] = type.name.lowercase()

        // Worked case: if 49 adverts return and none is the viewed one, 49 stay after filtering
        // and the last is cut to leave 48. If the viewed one is among them, filtering leaves 48
        // and nothing is cut.
        val adverts = userAdvertsApi.searchAds(
            size = 49,
            cursor = null,
            params = params,
            locale = appLocale.code,
            searchId = "00000000-0000-0000-0000-000000000000"
        ).adverts

        // One advert more than shown is requested; the last one is dropped when it came back
        return Result(
            SimilarAdvertsType.USER,
            toListingAdverts(adverts, currentAdvertId).let { if (it.size > 48) it.subList(0, it.size - 1) else it },
            null
        )
    }

    /**
     * Excludes the viewed advert by id and maps each remaining advert through the converter,
     * keeping the order.
     */
    private fun toListingAdverts(adverts: List<Advert>, currentAdvertId: Long) =
        adverts.filter { advert -> advert.id != currentAdvertId }.map {
            converter.toListingPair(it)
        }
}
