/*
 * Hands upstream exceptions of a DeliveryStatus flow to ErrorLogger instead of rethrowing them,
 * and passes emitted values through unchanged.
 */
package by.zalrezo.adview.data

import app.delivery4.DeliveryStatus
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<DeliveryStatus>.logDeliveryStatusErrors(): Flow<DeliveryStatus> {
    return catch { ErrorLogger.logError(it) }
}
