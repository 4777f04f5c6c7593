/*
 * Wraps a market-adverts result flow so that an upstream exception is logged through ErrorLogger
 * rather than rethrown; the flow emits nothing after the failure.
 */
package by.zalrezo.adview.data

import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<GetZalrezoMarketAdvertsInteractor.AdvertsResult>.logZalrezoMarketAdvertsErrors(): Flow<GetZalrezoMarketAdvertsInteractor.AdvertsResult> {
    return catch { ErrorLogger.logError(it) }
}
