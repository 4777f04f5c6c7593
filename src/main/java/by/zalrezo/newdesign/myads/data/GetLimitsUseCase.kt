/*
 * Decides whether a my-ads item is held back by posting limits by fetching the available limit
 * slots for its subcategory on the single IO dispatcher. The item overload takes the subcategory
 * from the item and fails when it is missing. getLimitsSlotType and isLimitsExceed skip the
 * request for active, refused or already-slotted ads, and turn any failure into null or false.
 */
package by.zalrezo.newdesign.myads.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import kotlinx.coroutines.withContext
import limits.AvailableLimitSlotType

class GetLimitsUseCase(
    private val limitsIntegrations: LimitsIntegrations,
    private val accountInfo: AccountInfo,
    private val dispatcher: DispatcherProvider
) {
    suspend fun getLimitsResult(categoryId: Long): Result<AvailableLimitSlotType> = withContext(dispatcher.dispatcherSingleIO) {
        limitsIntegrations.getAvailableLimitSlotsResult(categoryId, "s")
    }

    /**
     * A null subCategory gives a failed Result instead of throwing, so callers only see it as null
     * from getOrNull.
     */
    suspend fun getLimitsResult(item: MyAdsItem): Result<AvailableLimitSlotType> = withContext(dispatcher.dispatcherSingleIO) {
        item.subCategory?.let {
            getLimitsResult(it)
        } ?: Result.failure(ZalrezoBackendException("subcategory is null"))
    }

    suspend fun getLimitsSlotType(
        advert: MyAdsItem
    ): AvailableLimitSlotType? {
        // Company accounts also return null here without making any request.
        if (accountInfo.isCompanyAd || advert.slotId != null || advert.adStatus == MyAdStatus.ACTIVE || advert.adStatus == MyAdStatus.REFUSED) {
            return null
        }
        return getLimitsResult(advert).getOrNull()
    }

    suspend fun isLimitsExceed(
        item: MyAdsItem
    ): Boolean {
        if (item.adStatus == MyAdStatus.ACTIVE ||
            item.adStatus == MyAdStatus.REFUSED ||
            item.slotId != null
        ) {
            return false
        }
        // Limits are requested before the account check is applied
        val limitExceed = getLimitsResult(item).getOrNull()?.limitExceed == true
        return accountInfo.isCompanyAd.not() &&
            limitExceed
    }
}
