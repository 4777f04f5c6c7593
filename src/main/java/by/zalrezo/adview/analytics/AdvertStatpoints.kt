/*
 * Reports an advert view to the statpoints backend on the IO dispatcher, skipping the call when
 * adId is null or isMy is true.
 */
package by.zalrezo.adview.analytics

import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class AdvertStatpoints(
    private val statpointsApi: StatpointsApi,
    private val dispatcher: DispatcherProvider
) {
    suspend fun sendAdvertViewed(adId: Long?, isMy: Boolean) {
        withContext(dispatcher.io) {
            try {
                if (adId != null && !isMy) {
                    statpointsApi.sendAdvertView(adId)
                }
            } catch (exception: Exception) {
                ErrorLogger.log(exception)
            }
        }
    }
}
