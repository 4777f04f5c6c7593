/*
 * Implements MyAdsRepository by forwarding each call to one of two backend clients:
 * MyAdsApiRewritten for listing, counting, fetching and archiving ads, and MyAdsApiBlocket for
 * activating, deleting and prolonging them. Every method wraps its single backend call in
 * withContext(dispatchers.io), so callers can invoke it from any coroutine context. Paged list
 * calls turn an offset into a window of MY_ADS_LIST_SIZE ads and lowercase the tab or status text
 * before sending it. The class keeps no state beyond the injected clients.
 */
package by.zalrezo.myadsapi.repository.myads

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.MyAdsApiBlocket
import by.zalrezo.myadsapi.backend.MyAdsApiRewritten
import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import by.zalrezo.myadsapi.backend.model.ModifyAdResponseNew
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.myadsapi.backend.model.MyAdsCounterResponse
import by.zalrezo.myadsapi.backend.model.MyAdsResponse
import kotlinx.coroutines.withContext

internal class MyAdsApiRepositoryImpl(
    private val myAdsApiRewritten: MyAdsApiRewritten,
    private val myAdsApiBlocket: MyAdsApiBlocket,
    private val dispatchers: DispatcherProvider
) : MyAdsRepository {

    override suspend fun loadMyAds(offset: Int, tab: String): MyAdsResponse {
        return withContext(dispatchers.io) {
            // The end bound is the offset plus the page size, so offset 30 sends 30 and 60. The
            // tab text is lowercased, so "Active" and "active" produce the same request.
            myAdsApiRewritten.getMyAds(offset, offset + MY_ADS_LIST_SIZE, tab.lowercase())
        }
    }

    override suspend fun activateAd(adId: String): ModifyAdResponse {
        return withContext(dispatchers.io) {
            myAdsApiBlocket.activateAd(adId)
        }
    }

    override suspend fun activateAdResult(adId: String): Result<ModifyAdResponse> {
        return withContext(dispatchers.io) {
            myAdsApiBlocket.activateAdResult(adId)
        }
    }

    override suspend fun loadMyAdsByTab(offset: Int, tab: String): MyAdsResponse {
        return withContext(dispatchers.io) {
            myAdsApiRewritten.getMyAdsV2(offset, offset + MY_ADS_LIST_SIZE, tab.lowercase())
        }
    }

    override suspend fun archiveAd(adId: String): Result<ModifyAdResponseNew> {
        return withContext(dispatchers.io) {
            // adId.toInt() throws NumberFormatException for a non-numeric id before any request is
            // made, so that error is not wrapped in the returned Result.
            myAdsApiRewritten.myAdDelete(adId.toInt())
        }
    }

    override suspend fun unarchiveAd(adId: String): Result<ModifyAdResponseNew> {
        return withContext(dispatchers.io) {
            myAdsApiRewritten.myAdActivate(adId.toInt())
        }
    }

    override suspend fun deleteAd(adId: String): ModifyAdResponse {
        return withContext(dispatchers.io) {
            myAdsApiBlocket.deleteAd(adId)
        }
    }

    override suspend fun loadMyAdsByStatus(offset: Int, status: MyAdStatus): MyAdsResponse {
        return withContext(dispatchers.io) {
            // This uses the same window as loadMyAdsByTab, but the filter is the status's string
            // form, lowercased.
            myAdsApiRewritten.getMyAdsV2(offset, offset + MY_ADS_LIST_SIZE, status.toString().lowercase())
        }
    }

    override suspend fun loadMyAdsByStatusPage(offset: Int, status: MyAdStatus): MyAdsResponse {
        return withContext(dispatchers.io) {
            // This calls getMyAds rather than getMyAdsV2, unlike loadMyAdsByStatus.
            myAdsApiRewritten.getMyAds(offset, offset + MY_ADS_LIST_SIZE, status.toString().lowercase())
        }
    }

    override suspend fun getMyAdById(adId: String): Result<MyAd> {
        return withContext(dispatchers.io) {
            myAdsApiRewritten.getMyAdById(adId)
        }
    }

    override suspend fun getMyAdsCount(): MyAdsCounterResponse {
        return withContext(dispatchers.io) {
            myAdsApiRewritten.getMyAdsCount()
        }
    }

    override suspend fun prolongAd(adId: String): ModifyAdResponse {
        return withContext(dispatchers.io) {
            myAdsApiBlocket.prolongAd(adId)
        }
    }

    override suspend fun prolongAdResult(adId: String): Result<ModifyAdResponse> {
        return withContext(dispatchers.io) {
            myAdsApiBlocket.prolongAdResult(adId)
        }
    }

    companion object {
        /**
         * This is the width of each page window; changing it changes the end bound of every paged
         * request.
         */
        private const val MY_ADS_LIST_SIZE = 30
    }
}
