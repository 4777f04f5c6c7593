/*
 * Logs upstream failures of a payments-and-delivery flow without rethrowing; values emitted before
 * the failure still reach the collector.
 */
package by.zalrezo.adview.data

import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<AdViewItem.PaymentsAndDelivery>.logPaymentsAndDeliveryErrors(): Flow<AdViewItem.PaymentsAndDelivery> {
    return catch { ErrorLogger.logError(it) }
}
