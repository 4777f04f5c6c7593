/*
 * Reads and writes one delivery on/off setting through the backend API, each call running in a
 * cold flow on the IO dispatcher.
 */
package by.zalrezo.delivery.legacy

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.legacy.backend.SyveTraApi
import by.zalrezo.delivery.legacy.backend.entity.SyveTra
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyveTraRepository(
    private val syveTraApi: SyveTraApi,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Each collection calls the API again; missing user data counts as disabled.
     */
    fun getSyveTraStatus(): Flow<Boolean> = flow {
        val userData = syveTraApi.getSyveTraSettings().userData
        emit(userData?.isDeliveryEnabled ?: false)
    }.flowOn(dispatchers.io)

    /**
     * Emits nothing, so collectors learn of success only when the flow completes.
     */
    fun setSyveTra(isDeliveryChecked: Boolean): Flow<Unit> = flow<Unit> {
        syveTraApi.setSyveTraSettings(
            SyveTra(isDeliveryChecked)
        )
    }.flowOn(dispatchers.io)
}
