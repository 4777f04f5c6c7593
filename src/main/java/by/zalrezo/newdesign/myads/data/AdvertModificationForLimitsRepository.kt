/*
 * Asks LimitsIntegrations to place an advert into a free or paid limit slot. Each call returns a
 * cold flow that does nothing until collected and then runs the request on the IO dispatcher.
 */
package by.zalrezo.newdesign.myads.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import by.zalrezo.vas.limits.integrations.LimitsIntegrations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AdvertModificationForLimitsRepository(
    private val limitsIntegrations: LimitsIntegrations,
    private val dispatcher: DispatcherProvider
) {

    fun putAdInFreeSlot(adId: Long): Flow<Unit> = flow<Unit> {
        // A successful response emits a single Unit and completes; any other response ends the
        // flow with IllegalStateException, which collectors must catch.
        val response = limitsIntegrations.putAdInLimitSlot(adId, SlotType.FREE)
        if (response.isSuccess) {
            emit(Unit)
        } else {
            throw IllegalStateException("Error") // TODO errors??
        }
    }.flowOn(dispatcher.io)

    fun putAdInPaidSlot(adId: Long): Flow<Unit> = flow<Unit> {
        val response = limitsIntegrations.putAdInLimitSlot(adId, SlotType.PAID)
        if (response.isSuccess) {
            emit(Unit)
        } else {
            throw IllegalStateException("Error") // TODO errors??
        }
    }.flowOn(dispatcher.io)

}
