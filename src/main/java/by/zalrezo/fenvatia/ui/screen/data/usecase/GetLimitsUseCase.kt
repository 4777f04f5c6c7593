/*
 * Looks up available limit slots for a category on the IO dispatcher and decides whether an ad is
 * blocked by limits. isLimitsExceed may call the MyAd overload, which turns the category string
 * into a Long and then delegates to the category-id overload.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import kotlinx.coroutines.withContext
import limits.AvailableLimitSlotType

class GetLimitsUseCase(
    private val limitsIntegrations: LimitsIntegrations,
    private val accountInfo: AccountInfo,
    private val dispatcher: DispatcherProvider,
) {
    suspend fun getLimitsResult(categoryId: Long): Result<AvailableLimitSlotType> =
        withContext(dispatcher.io) {
            limitsIntegrations.getAvailableLimitSlotsResult(categoryId, "s")
        }

    suspend fun getLimitsResult(item: MyAd): Result<AvailableLimitSlotType> =
        withContext(dispatcher.io) {
            // A non-numeric category, such as "abc", returns a failure without calling
            // limitsIntegrations.
            item.category.toLongOrNull()?.let {
                getLimitsResult(it)
            } ?: Result.failure(ZalrezoBackendException("subcategory is null"))
        }

    suspend fun isLimitsExceed(item: MyAd): Boolean {
        // These branches return false without any limits lookup. A failed lookup counts as not
        // exceeded, and company ads never count as exceeded.
        return when {
            item.status == MyAdStatus.ACTIVE -> false
            item.status == MyAdStatus.REFUSED -> false
            item.slotId != null -> false
            else -> {
                val limits = getLimitsResult(item)
                val isLimitsExceed = limits.getOrNull()?.limitExceed ?: false
                !accountInfo.isCompanyAd && isLimitsExceed
            }
        }
    }
}
