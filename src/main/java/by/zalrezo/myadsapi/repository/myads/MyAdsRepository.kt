/*
 * Declares the suspend-based contract for a user's own ads: paging lists by offset with either a
 * tab string or a MyAdStatus, fetching a single ad or the counters, and changing an ad's state by
 * id. Several operations come in two forms, one returning the response directly and one wrapping
 * it in Result so callers can handle failure as a value.
 */
package by.zalrezo.myadsapi.repository.myads

import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import by.zalrezo.myadsapi.backend.model.ModifyAdResponseNew
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.myadsapi.backend.model.MyAdsCounterResponse
import by.zalrezo.myadsapi.backend.model.MyAdsResponse

interface MyAdsRepository {
    suspend fun loadMyAds(offset: Int, tab: String): MyAdsResponse
    suspend fun activateAd(adId: String): ModifyAdResponse
    suspend fun activateAdResult(adId: String): Result<ModifyAdResponse>
    suspend fun loadMyAdsByTab(offset: Int, tab: String): MyAdsResponse
    suspend fun archiveAd(adId: String): Result<ModifyAdResponseNew>
    suspend fun unarchiveAd(adId: String): Result<ModifyAdResponseNew>
    suspend fun deleteAd(adId: String): ModifyAdResponse
    suspend fun loadMyAdsByStatus(offset: Int, status: MyAdStatus): MyAdsResponse
    suspend fun loadMyAdsByStatusPage(offset: Int, status: MyAdStatus): MyAdsResponse
    suspend fun getMyAdById(adId: String): Result<MyAd>
    suspend fun getMyAdsCount(): MyAdsCounterResponse
    suspend fun prolongAd(adId: String): ModifyAdResponse
    suspend fun prolongAdResult(adId: String): Result<ModifyAdResponse>
}
