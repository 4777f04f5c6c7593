/*
 * Serves the info area response as a cold flow that runs on the io dispatcher, loading it from the
 * API at most once and caching it in memory. A call that yields no value leaves the cache empty,
 * so the next collection retries and the current one completes without emitting.
 */
package by.zalrezo.messaging.base.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.messaging.base.backend.entity.InfoAreaResponse
import by.zalrezo.messaging.base.backend.rest.InfoAreaApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InfoAreaRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val api: InfoAreaApi,
) {

    private var infoArea: InfoAreaResponse? = null
    private val mutex = Mutex()

    // Loads the info area once; later calls reuse the cached response.
    private suspend fun fetch(): InfoAreaResponse? {
        // The null check sits inside the lock, so a caller waiting here sees the value stored by
        // the first one and skips a duplicate request.
        mutex.withLock {
            if (infoArea == null) {
                infoArea = result { api.getInfoArea() }.getOrNull()
            }
        }
        return infoArea
    }

    fun getInfoAreaFlow(): Flow<InfoAreaResponse> = flow {
        // This unlocked read is only a fast path; a null falls through to fetch, which checks
        // again under the lock.
        val area = infoArea ?: fetch()
        if (area != null) {
            emit(area)
        }
    }.flowOn(dispatchersProvider.io)

}
