/*
 * Wraps the limits backend calls and turns their responses into the limits module's own types:
 * slot availability, package lists with a starting selection, and placing an ad into a slot. The
 * plain suspend methods move the call onto the io dispatcher from the injected provider. The
 * Result variant runs on the caller's dispatcher instead. Beyond the two injected dependencies the
 * class holds no state, so its methods can be called in any order.
 */
package by.zalrezo.vas.limits.integrations

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vas.limits.backend.LimitsApi
import by.zalrezo.vas.limits.backend.entity.slots.PutAdInLimitSlotResponse
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import kotlinx.coroutines.withContext
import limits.AvailableLimitSlotType
import limits.LimitsInfo
import limits.LimitsMapper

class LimitsIntegrations(private val limitsApi: LimitsApi, private val dispatchersProvider: DispatcherProvider) {

    suspend fun getAvailableLimitSlots(category: Long, dealType: String): AvailableLimitSlotType {
        return withContext(dispatchersProvider.io) {
            limitsApi.getAvailableLimitSlots(category, dealType).let {
                AvailableLimitSlotType(it.limitExceed, it.slotType)
            }
        }
    }

    /**
     * A failed backend result passes through unchanged; mapCatching turns any exception thrown
     * while building the model into a failure too.
     */
    suspend fun getAvailableLimitSlotsResult(category: Long, dealType: String): Result<AvailableLimitSlotType> {
        return limitsApi.getAvailableLimitSlotsResult(category, dealType).mapCatching {
            AvailableLimitSlotType(it.limitExceed, it.slotType)
        }
    }

    suspend fun getLimitPackages(category: Long): LimitsInfo {
        return withContext(dispatchersProvider.io) {
            val response = limitsApi.getLimitPackagesWithPayments(category)
            // Each package is mapped together with the response's overall balance, and the same
            // balance is returned as an Int in LimitsInfo.
            val limitPackages = response.types.map { LimitsMapper.mapPackage(it, response.balance) }
            val balance = response.balance.toInt()
            // The first package starts out selected; an empty types list selects none.
            val selectedLimitPackage = limitPackages.firstOrNull()

            LimitsInfo(balance, limitPackages, selectedLimitPackage)
        }
    }

    suspend fun putAdInLimitSlot(adId: Long, slotType: SlotType): PutAdInLimitSlotResponse {
        return withContext(dispatchersProvider.io) {
            limitsApi.putAdInLimitSlot(adId, slotType)
        }
    }
}
