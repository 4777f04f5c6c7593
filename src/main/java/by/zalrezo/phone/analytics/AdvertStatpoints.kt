/*
 * Reports a phone view for an advert to the statpoints backend on the io dispatcher. A null
 * advertId returns without a call, and exceptions thrown inside the try block are logged rather
 * than rethrown.
 */
package by.zalrezo.phone.analytics

import by.zalrezo.blocket.backend.StatpointsApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import logging.ErrorLogger
import kotlinx.coroutines.withContext

class AdvertStatpoints(
    private val statpointsApi: StatpointsApi,
    private val dispatcher: DispatcherProvider
) {

    suspend fun sendPhoneViewed(advertId: Long?): Unit = withContext(dispatcher.io) {
        try {
            advertId ?: return@withContext
            statpointsApi.sendPhoneView(advertId)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
