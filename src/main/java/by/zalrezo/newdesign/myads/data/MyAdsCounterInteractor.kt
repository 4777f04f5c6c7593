/*
 * Loads my-ads counters from the repository and exposes them as a cold flow that runs on the
 * single IO dispatcher. getCounters emits one response when isOk holds, while getMyAdsCount
 * returns the raw response unchecked.
 */
package by.zalrezo.newdesign.myads.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.myadsapi.backend.model.MyAdsCounterResponse
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MyAdsCounterInteractor(
    private val dispatchersProvider: DispatcherProvider,
    private val myAdsApiRepository: MyAdsRepository
) {

    fun getCounters(): Flow<MyAdsCounterResponse> = flow {
        val response = getMyAdsCount()
        if (response.isOk) {
            emit(response)
        } else {
            // The flow then ends with this exception and emits nothing, so collectors must catch
            // it.
            throw java.lang.IllegalStateException("Could not load counter")
        }
    }.flowOn(dispatchersProvider.dispatcherSingleIO)

    suspend fun getMyAdsCount(): MyAdsCounterResponse {
        return myAdsApiRepository.getMyAdsCount()
    }
}
