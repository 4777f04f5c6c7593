/*
 * Groups the ad actions a screen needs behind one class: activation and prolonging forward both
 * ids to the modification repository and return its Result untouched, and getMyAdInfo loads one ad
 * and formats it. The two modify calls pass adID and listID in opposite orders, so check each
 * repository signature before editing either call.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase

import by.zalrezo.myadsapi.backend.model.ModifyAdResponse
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import by.zalrezo.fenvatia.ui.screen.data.formatter.MyAdInfoFormatter
import app.vas.bump.FenvaTiaAdvertInfo

class GetAdvertInfoUseCase(
    private val repository: MyAdsRepository,
    private val modificationRepository: AdvertModificationRepository,
    private val formatter: MyAdInfoFormatter,

) {
    suspend fun activateAd(
        adID: Long,
        listID: Long
    ): Result<ModifyAdResponse> {
        return modificationRepository.modifyAd(listID, adID)
    }

    suspend fun prolongAd(
        adID: Long,
        listID: Long
    ): Result<ModifyAdResponse> {
        return modificationRepository.modifyAdInList(adID, listID)
    }

    suspend fun getMyAdInfo(adId: Long?): Result<FenvaTiaAdvertInfo> {
        // mapCatching turns an exception thrown by format into a failed Result; a null adId is
        // sent as the text "null".
        return repository.getMyAdById(adId.toString()).mapCatching { ad ->
            formatter.format(ad)
        }
    }
}
